/*
 * Maps a task list entity onto display strings through a fastjson round trip, reading the taskName
 * and duration keys into titleStr and durationStr, and passes each field through TypeUtil.getValue
 * in its getter.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import dranonor.travel.driver.data.entity.TaskListEntity;
import dranonor.travel.utils.TypeUtil;

public class TaskListVO {
    public static TaskListVO createFrom(TaskListEntity entity) {
        if (entity == null) {
            return new TaskListVO();
        }
        // uuid has no annotation, so it is filled from the uuid key by field name.
        return JSON.parseObject(JSON.toJSONString(entity), TaskListVO.class);
    }

    public String uuid;
    @JSONField(name = "taskName")
    public String titleStr;
    @JSONField(name = "duration")
    public String durationStr;
    @JSONField(name = "statusStr")
    public String statusStr;

    public String getUuid() {
        return TypeUtil.getValue(uuid);
    }

    public String getTitleStr() {
        return TypeUtil.getValue(titleStr);
    }

    public String getDurationStr() {
        return TypeUtil.getValue(durationStr);
    }

    public String getStatusStr() {
        return TypeUtil.getValue(statusStr);
    }
}
