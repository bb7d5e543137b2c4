/*
 * Uploads files to Qiniu storage through static methods that rest on static state. Spring builds
 * this bean once from the qiniu.* properties, and its constructor fills the shared auth, upload
 * manager, bucket and domain. uploadFile reads that state, so the bean must exist first. Files are
 * stored under a company/brand key and returned as a URL on the configured domain.
 */
package com.quatatec.channelsmallshop.service.utils.qiniu;

import com.qiniu.storage.Configuration;
import com.qiniu.storage.Region;
import com.qiniu.storage.UploadManager;
import com.qiniu.util.Auth;
import com.quatatec.channelsmallshop.service.exception.ChannelsException;
import com.quatatec.channelsmallshop.service.vo.base.BackendLoginVO;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 七牛云上传：凭据、空间、上传域名与访问域名来自 qiniu.* 配置
 */
@Component
public class QiNiuUtil {

    private static final Logger log = LoggerFactory.getLogger(QiNiuUtil.class);

    private static Auth auth;
    private static UploadManager uploadManager;
    private static String bucket;
    private static String domain;

    /**
     * Every property except qiniu.use-https lacks a default, so startup fails if any of them is
     * missing.
     */
    public QiNiuUtil(@Value("${qiniu.access-key}") String accessKey,
                     @Value("${qiniu.secret-key}") String secretKey,
                     @Value("${qiniu.bucket}") String bucket,
                     @Value("${qiniu.domain}") String domain,
                     @Value("${qiniu.up-host}") String upHost,
                     @Value("${qiniu.use-https:true}") boolean useHttps) {
        // The one upHost serves as both the source and the accelerated upload host, so a single
        // address receives every upload.
        Configuration configuration = new Configuration(new Region.Builder().srcUpHost(upHost).accUpHost(upHost).build());
        configuration.useHttpsDomains = useHttps;
        QiNiuUtil.auth = Auth.create(accessKey, secretKey);
        QiNiuUtil.uploadManager = new UploadManager(configuration);
        QiNiuUtil.bucket = bucket;
        QiNiuUtil.domain = domain;
    }

    /**
     * 每个企业、品牌一个目录，如 1/2/
     */
    public static String fileDir(BackendLoginVO backendLoginVO) {
        // Company 1 and brand 2 give 1/2/. A null id appears as the text null.
        return backendLoginVO.getSysCompanyId() + "/" + backendLoginVO.getSysBrandId() + "/";
    }

    /**
     * Uploads the file under key and returns its URL on the configured domain.
     */
    public static String uploadFile(MultipartFile file, String key) {
        String upToken = auth.uploadToken(bucket, key);
        try {
            // The whole file is read into memory. A read or upload failure becomes a
            // ChannelsException that carries its message.
            uploadManager.put(file.getBytes(), key, upToken);
        } catch (IOException e) {
            log.info("QiNiuUtil uploadFile key: {} exception: {}", key, e);
            throw new ChannelsException("upload failed: " + e.getMessage());
        }
        // Domain D and key 1/2/a.png give D/1/2/a.png. A domain that ends in / gives a double
        // slash.
        return domain + "/" + key;
    }
}
