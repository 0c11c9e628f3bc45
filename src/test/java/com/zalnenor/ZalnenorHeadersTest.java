/*
 * Tests CaseInsensitiveHeaders, which wraps a header map so that lookups ignore the case of names,
 * and HeaderOverridesMapper, which reads the header overrides map out of a tag response. The
 * source map is shaped like a connection's header fields, with the status line under the null key
 * and one name that has no values. A default response carries no overrides, so the mapper gives an
 * empty map.
 */
package com.zalnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalnenor.android.min.CaseInsensitiveHeaders;
import com.zalnenor.android.min.HeaderOverridesMapper;
import com.zalnenor.proto.Models$Tag;
import com.zalnenor.proto.Models$TagConfig;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ZalnenorHeadersTest {
    @Test
    public void headerNamesMatchWhateverTheirCase() {
        Map<String, List<String>> source = new HashMap<>();
        source.put(null, Collections.singletonList("HTTP/1.1 200 OK"));
        source.put("Content-Type", Arrays.asList("text/xml", "charset=utf-8"));
        source.put("X-Empty", Collections.emptyList());
        CaseInsensitiveHeaders headers = new CaseInsensitiveHeaders(source);

        // The case of the stored name does not matter, and of the two values only the first is
        // returned.
        assertEquals("text/xml", headers.getFirstValue("CONTENT-TYPE"));
        assertNull(headers.getFirstValue("x-empty"));
        assertNull(headers.getFirstValue("Location"));
        assertEquals(2, headers.headers.size());
        // Equality ignores name case as well, so two maps that differ only in it are equal.
        assertEquals(new CaseInsensitiveHeaders(Collections.singletonMap("content-type", Arrays.asList("text/xml", "charset=utf-8"))),
                new CaseInsensitiveHeaders(Collections.singletonMap("Content-Type", Arrays.asList("text/xml", "charset=utf-8"))));
    }

    @Test
    public void headerOverridesComeFromTheTagConfig() {
        Tags$GetNativeTagResponse response = Tags$GetNativeTagResponse.newBuilder().setTag(Models$Tag.newBuilder()
                .setConfig(Models$TagConfig.newBuilder().putAllHeaderOverrides(Collections.singletonMap("User-Agent", "ua")))).build();
        assertEquals(Collections.singletonMap("User-Agent", "ua"), new HeaderOverridesMapper().apply(response));
        assertEquals(Collections.emptyMap(), new HeaderOverridesMapper().apply(Tags$GetNativeTagResponse.getDefaultInstance()));
    }
}
