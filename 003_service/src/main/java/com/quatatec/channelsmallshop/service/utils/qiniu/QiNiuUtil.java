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

    private static String accessKey;
    private static String secretKey;
    private static String bucket;
    private static String domain;
    private static String upHost;
    private static boolean useHttps;

    public QiNiuUtil(@Value("${qiniu.access-key}") String accessKey,
                     @Value("${qiniu.secret-key}") String secretKey,
                     @Value("${qiniu.bucket}") String bucket,
                     @Value("${qiniu.domain}") String domain,
                     @Value("${qiniu.up-host}") String upHost,
                     @Value("${qiniu.use-https:true}") boolean useHttps) {
        QiNiuUtil.accessKey = accessKey;
        QiNiuUtil.secretKey = secretKey;
        QiNiuUtil.bucket = bucket;
        QiNiuUtil.domain = domain;
        QiNiuUtil.upHost = upHost;
        QiNiuUtil.useHttps = useHttps;
    }

    /**
     * 每个企业、品牌一个目录，如 1/2/
     */
    public static String fileDir(BackendLoginVO backendLoginVO) {
        return backendLoginVO.getSysCompanyId() + "/" + backendLoginVO.getSysBrandId() + "/";
    }

    /**
     * Uploads the file under key and returns its URL on the configured domain.
     */
    public static String uploadFile(MultipartFile file, String key) {
        Configuration configuration = new Configuration(new Region.Builder().srcUpHost(upHost).accUpHost(upHost).build());
        configuration.useHttpsDomains = useHttps;
        String upToken = Auth.create(accessKey, secretKey).uploadToken(bucket, key);
        try {
            new UploadManager(configuration).put(file.getBytes(), key, upToken);
        } catch (IOException e) {
            log.info("QiNiuUtil uploadFile key: {} exception: {}", key, e);
            throw new ChannelsException("upload failed: " + e.getMessage());
        }
        return domain + "/" + key;
    }
}
