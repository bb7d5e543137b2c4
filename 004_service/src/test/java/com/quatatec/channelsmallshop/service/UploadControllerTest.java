/*
 * Posts a multipart upload over real HTTP to the running service's /channelsmallshop/uploadFile
 * and checks the URL returned in ResponseData. The token header is a JWT signed by JWTUtil over
 * the JSON of a BackendLoginVO. The stored file's path must start with that login's company and
 * brand ids, and the URL is then fetched to compare the bytes.
 */
package com.quatatec.channelsmallshop.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatatec.channelsmallshop.ServiceTestBase;
import com.quatatec.channelsmallshop.service.utils.JWTUtil;
import com.quatatec.channelsmallshop.service.vo.base.BackendLoginVO;
import com.quatatec.utils.jacksonutils.JacksonUtil;
import com.quatatec.utils.responseinfo.ResponseData;

import java.net.URI;

import org.junit.jupiter.api.Test;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

class UploadControllerTest extends ServiceTestBase {

    /**
     * These bytes include 0, 0xff and CR LF, which any text decoding or line-ending handling on
     * the way would change, and assertArrayEquals would catch that.
     */
    private static final byte[] BYTES = {'p', 'n', 'g', 0, (byte) 0xff, '\r', '\n', 1};

    private final RestTemplate restTemplate = new RestTemplate();

    private String upload(String ext, String token) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("ext", ext);
        // A ByteArrayResource has no filename of its own; with one, Spring writes this part as a
        // file in its Content-Disposition rather than as a plain form field.
        form.add("file", new ByteArrayResource(BYTES) {
            @Override
            public String getFilename() {
                return "picture.png";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        if (token != null) {
            headers.set("token", token);
        }
        return restTemplate.exchange(URI.create("http://127.0.0.1:" + PORT + "/channelsmallshop/uploadFile"), HttpMethod.POST,
                new HttpEntity<>(form, headers), new ParameterizedTypeReference<ResponseData<String>>() { }).getBody().getData();
    }

    @Test
    void uploadStoresTheFileUnderTheTokensFolder() {
        BackendLoginVO login = new BackendLoginVO();
        login.setSysCompanyId(7L);
        login.setSysBrandId(9L);

        String url = upload(".png", JWTUtil.sign(JacksonUtil.bean2Json(login), JWTUtil.TTLMILLIS));

        // With company 7 and brand 9, the path must be /7/9/ followed by 32 lowercase hex
        // characters and the ext sent in the form.
        assertTrue(url.matches("http://127\\.0\\.0\\.1:\\d+/7/9/[0-9a-f]{32}\\.png"), url);
        assertArrayEquals(BYTES, restTemplate.getForObject(URI.create(url), byte[].class));
    }

    @Test
    void uploadWithoutTokenIsRefused() {
        // RestTemplate's default error handler turns the 401 response into
        // HttpClientErrorException, so the refusal shows up as a thrown exception.
        HttpClientErrorException refused = assertThrows(HttpClientErrorException.class, () -> upload(".png", null));

        assertEquals(HttpStatus.UNAUTHORIZED, refused.getStatusCode());
    }
}
