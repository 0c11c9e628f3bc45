/*
 * Parses a VAST XML document into a VastAd. It checks the version, collects top-level Error
 * tracking URLs, requires at least one Ad, then hands the first Ad to a wrapper or inline parser.
 * XPath failures become VastParseException, while a missing Ad raises NoFillException carrying the
 * collected error URLs.
 */
package com.zalnenor.android.min;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public final class VastParser implements TagParser
{
  public final VastAd parseTag(Document document) throws VastParseException, NotVastException, UnsupportedVastVersionException {
    XPath xpath = XPathFactory.newInstance().newXPath();
    try
    {
      BaseVastParser parser;
      VastAd vastAd = parseHeader(document, xpath);
      // Blank Error entries are skipped; every other entry is trimmed and stored at error level.
      NodeList list = (NodeList) xpath.evaluate("//VAST/Error", document, XPathConstants.NODESET);
      for (int i = 0; i < list.getLength(); i++)
      {
        String s = list.item(i).getTextContent().trim();
        if (s.length() > 0)
          vastAd.addTrackingUrl(ErrorLevel.error, s, null);
      }
      // Runs after the Error URLs are collected so that a no-fill exception can carry them.
      requireAd(document, xpath, vastAd);
      // Wrapper takes precedence over InLine when both appear under the first Ad; a first Ad with
      // neither is rejected as not VAST.
      if (((NodeList) xpath.evaluate("//VAST/Ad[1]/Wrapper", document, XPathConstants.NODESET)).getLength() > 0)
      {
        parser = new WrapperVastParser();
      }
      else
      {
        if (((NodeList) xpath.evaluate("//VAST/Ad[1]/InLine", document, XPathConstants.NODESET)).getLength() <= 0)
          throw new NotVastException("This is no VAST Tag", null);
        parser = new WebViewClientHelper();
      }
      return parser.parse(document, xpath, vastAd);
    }
    catch (XPathExpressionException e)
    {
      throw new VastParseException(e);
    }
  }

  
  public static VastAd parseHeader(Document document, XPath xpath) throws UnsupportedVastVersionException, XPathExpressionException {
    String s = xpath.evaluate("//VAST/@version", document);
    try
    {
      VastVersion vastVersion = new VastVersion(VastVersion.parse(s));
      // Versions below 2, and strings that VastVersion.parse cannot read as numbers, are both
      // rejected as unsupported.
      if (vastVersion.compareTo(new VastVersion(2)) < 0)
      {
        throw new UnsupportedVastVersionException(s);
      }
      return new VastAd(vastVersion);
    }
    catch (NumberFormatException e)
    {
      throw new UnsupportedVastVersionException(s);
    }
  }

  
  public static void requireAd(Document document, XPath xpath, VastAd vastAd) {
    try
    {
      NoFillException thrown;
      if (((NodeList) xpath.evaluate("//VAST/Ad[1]", document, XPathConstants.NODESET)).getLength() == 0)
      {
        thrown = new NoFillException("no Ad element found");
        Collection collection = Defaults.mapOrDefault((Collection) vastAd.trackingUrls.get(ErrorLevel.error),
            new ValueMappers.IndexMapper(19), Collections.emptyList());
        thrown.trackingUrls.addAll(collection);
        throw thrown;
      }
    }
    catch (Throwable e)
    {
      // Rethrows unchanged, so the NoFillException escapes without a throws clause.
      throw sneakyThrow(e);
    }
  }

  
  public static List uniqueErrors(Collection collection) {
    return ObjectStream.copyOf(collection).map(new ValueMappers.IndexMapper(18)).items;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates as is.
    throw (T) thrown;
  }
}
