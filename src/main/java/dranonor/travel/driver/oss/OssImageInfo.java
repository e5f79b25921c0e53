/*
 * A serializable holder for one uploaded picture: its storage path, name, type and size, plus the
 * thumbnail path, and the domain and thumbnail address that the server adds. Every member is a
 * plain accessor except getSmallImageUrl, which builds the thumbnail address itself when the
 * server gave none.
 */
package dranonor.travel.driver.oss;

import java.io.Serializable;

/**
 * 一张已上传到 OSS 的图片：上传时由 RxOssPutObjectTask 填写（路径、文件名、类型、大小、缩略图路径），
 * 随清洁、事故、保养记录提交给服务端（sysPhotoBeanList）；服务端返回的记录（sysPhotos）
 * 另带图片所在的域名 domain 和缩略图地址 smallImageUrl。
 */
public class OssImageInfo implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable across builds of the class.
     */
    private static final long serialVersionUID = 1L;

    /** 对象在桶内的路径，含文件名 */
    private String filePath;
    /** 文件类型 */
    private String extType;
    private String fileName;
    /** 文件大小，字节 */
    private long fileSize;
    /** 缩略图路径（filePath 加 x-oss-process 缩放参数） */
    private String smallPath;
    /** 图片所在的域名，服务端返回 */
    private String domain;
    /** 缩略图的完整地址，服务端返回 */
    private String smallImageUrl;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getExtType() {
        return extType;
    }

    public void setExtType(String extType) {
        this.extType = extType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getSmallPath() {
        return smallPath;
    }

    public void setSmallPath(String smallPath) {
        this.smallPath = smallPath;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * 服务端给出的缩略图地址；没有给出时由域名和缩略图路径拼出（缺缩略图路径时用原图路径）。
     */
    public String getSmallImageUrl() {
        if (smallImageUrl != null && smallImageUrl.length() > 0) {
            return smallImageUrl;
        }
        // Example: with smallImageUrl and smallPath empty, filePath "a/b.jpg" and domain "d", the
        // result is "d/a/b.jpg"; with domain empty it is "a/b.jpg"; with both paths null it is
        // null whatever the domain.
        String path = smallPath != null && smallPath.length() > 0 ? smallPath : filePath;
        if (path == null) {
            return null;
        }
        if (domain == null || domain.length() == 0) {
            return path;
        }
        return domain + "/" + path;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }
}
