/*
 * Handles a multipart upload: it builds a storage key from a directory prefix derived from the
 * caller's login details, a random name and an optional extension, uploads the file under that
 * key, and returns the resulting URL in a success response.
 */
package com.quatatec.channelsmallshop.service;

import com.quatatec.channelsmallshop.service.utils.ResponseUtil;
import com.quatatec.channelsmallshop.service.utils.qiniu.QiNiuUtil;
import com.quatatec.channelsmallshop.service.vo.base.BackendLoginVO;
import com.quatatec.utils.responseinfo.ResponseData;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class UploadController {

    @PostMapping(value = "/uploadFile")
    public ResponseData<String> uploadFile(@RequestParam("ext") String ext,
                                           @RequestParam("file") MultipartFile file,
                                           BackendLoginVO backendLoginVO) {
        //生成随机数
        String fileName = UUID.randomUUID().toString().replace("-", "");
        // A blank or whitespace-only extension becomes empty, so the key is just the prefix and
        // the random name.
        if (StringUtils.isBlank(ext)) {
            ext = "";
        }
        // No dot is inserted, so the extension must include its own dot; for example, ".jpg" gives
        // prefix plus 32 hex characters plus .jpg.
        String key = QiNiuUtil.fileDir(backendLoginVO) + fileName + ext;
        String fileUrl = QiNiuUtil.uploadFile(file, key);
        return ResponseUtil.getSuccessData(fileUrl);
    }
}
