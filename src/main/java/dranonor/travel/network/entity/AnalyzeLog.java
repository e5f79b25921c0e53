/*
 * LitePal persistent model for one locally stored log row: a time value, a type label and
 * free-text content. Extending DataSupport gives instances their save and query operations, and
 * the no-argument constructor allows instances to be created without values, as LitePal does when
 * loading rows.
 */
package dranonor.travel.network.entity;

import org.litepal.crud.DataSupport;

/**
 * 本地分析日志的一条记录（LitePal 表），例如每个网络请求的地址与参数。
 */
public class AnalyzeLog extends DataSupport {

    private long time;
    private String type;
    private String content;

    public AnalyzeLog() {
    }

    public AnalyzeLog(long time, String type, String content) {
        this.time = time;
        this.type = type;
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
