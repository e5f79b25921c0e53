/*
 * Task details for the view layer, held in public fields that createFrom fills. It copies a
 * TaskDetailEntity by a fastjson round trip: the entity is written to JSON and parsed back as this
 * type, so fields are matched by name.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;

import java.util.List;

import dranonor.travel.driver.data.entity.TaskDetailEntity;

/**
 * 任务详情
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class TaskDetailVO {
    public String uuid;
    public String taskName;
    public String taskUuid;
    public Integer reqOrderCnt;
    public Integer reachOrderCnt;
    public String duration;
    public String durations;
    public String content;
    public Integer status;
    public String statusStr;
    public List<String> requires;
    public String description;
    public Double awardAmount;
    public String awardStr;
    public String taskUrl;
    public String taskImage;

    public static TaskDetailVO createFrom(TaskDetailEntity entity) {
        // A null entity yields an empty object with every field null rather than null itself, so
        // callers need no null check.
        if (entity == null) {
            return new TaskDetailVO();
        }
        // Entity fields with no same-named field here are dropped in the parse, and fields here
        // with no counterpart in the entity stay null.
        return JSON.parseObject(JSON.toJSONString(entity), TaskDetailVO.class);
    }
}
