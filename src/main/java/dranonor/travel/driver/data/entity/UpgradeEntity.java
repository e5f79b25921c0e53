/*
 * Carries the result of a version check as a Serializable bean, so it can be passed whole between
 * components; only the download-address getter adds behaviour of its own.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;

/**
 * 版本检查结果。json 键：update（是否有新版本）、used（旧版本是否仍可用，false 时强制升级）、
 * updTitle、updContent、updUrl、fileSize（KB）。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class UpgradeEntity implements Serializable {
    private boolean update;
    private boolean used;
    private String updTitle;
    private String updContent;
    private String updUrl;
    private int fileSize;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getUpdTitle() {
        return updTitle;
    }

    public void setUpdTitle(String updTitle) {
        this.updTitle = updTitle;
    }

    public String getUpdContent() {
        return updContent;
    }

    public void setUpdContent(String updContent) {
        this.updContent = updContent;
    }

    public String getUpdUrl() {
        // Returns an empty string in place of null, so callers can test or parse the address
        // without a null check; a missing updUrl and an empty one look the same to them.
        return updUrl == null ? "" : updUrl;
    }

    public void setUpdUrl(String updUrl) {
        this.updUrl = updUrl;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
}
