package com.zalnenor.android.min;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Holds the parser used for VAST XML documents.
 */
public final class VastParserFactory
{
	/**
	 * Parsers are created on demand by createParser and reused through the pool.
	 */
	public final ObjectPool<ThrowingFunction<InputStream, Document>> parserPool = new ObjectPool<>(VastParserFactory::createParser);
	
	public static ThrowingFunction<InputStream, Document> createParser()
	{
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// the documents come from the network, so external entities must not be resolved
		try
		{
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (final ParserConfigurationException ignored)
		{
		}
		// A new DocumentBuilder is built for every parse, so the function keeps no builder state
		// between documents.
		return inputStream -> factory.newDocumentBuilder().parse(inputStream);
	}
}
