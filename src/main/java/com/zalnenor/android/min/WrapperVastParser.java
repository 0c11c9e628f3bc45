/*
 * Parses a VAST Wrapper ad. After the base parsing, it reads the followAdditionalWrappers flag and
 * the VASTAdTagURI of the first Ad's Wrapper, and fails with a no-fill error when the URI is
 * absent or empty.
 */
package com.zalnenor.android.min;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public final class WrapperVastParser extends BaseVastParser
{
  
  @Override
  public VastAd parse(Document document, XPath xpath, VastAd vastAd) throws XPathExpressionException {
    VastAd parsed = super.parse(document, xpath, vastAd);
    NodeList list = (NodeList) xpath.evaluate(adPath(), document, XPathConstants.NODESET);
    // Defaults to true when no Wrapper node matches; otherwise the attribute is read with true as
    // its fallback.
    parsed.followAdditionalWrappers = list.getLength() <= 0 || AttributeHelper.getBoolean(list.item(0).getAttributes(), "followAdditionalWrappers", true);
    readWrapperUrl(document, xpath, parsed);
    return parsed;
  }
  
  public static void readWrapperUrl(Document doc, XPath xpathEngine, VastAd vastAd)
  {
    try
    {
      NodeList list = (NodeList) xpathEngine.evaluate(Strings.concat("//VAST/Ad[1]/Wrapper", "/VASTAdTagURI"), doc,
          XPathConstants.NODESET);
      String url;
      if (list.getLength() > 0)
      {
        // Only the first VASTAdTagURI counts, and it is trimmed, so text that is only whitespace
        // ends up empty.
        url = list.item(0).getTextContent().trim();
      }
      else
      {
        url = null;
      }
      List errors = Defaults.mapOrDefault((Collection) vastAd.trackingUrls.get(ErrorLevel.error), new ValueMappers.IndexMapper(22), Collections.emptyList());
      // A missing or empty URI is a no-fill, and the exception carries the ad's error-level
      // tracking URLs as mapped above.
      if (url == null || url.length() == 0)
      {
        AdException thrown = new NoFillException("wrapper without VASTAdTagURI");
        thrown.trackingUrls.addAll(errors);
        throw thrown;
      }
      vastAd.adTagUri = url;
    }
    catch (Throwable e)
    {
      // Passes the NoFillException, or any other throwable, through unchanged.
      throw sneakyThrow(e);
    }
  }

  public static List mapErrors(Collection collection)
  {
    return ObjectStream.copyOf(collection).map(new ValueMappers.IndexMapper(21)).items;
  }
  
  @Override
  public String adPath() {
        return "//VAST/Ad[1]/Wrapper";
    }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
