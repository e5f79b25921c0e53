/*
 * Holds a driver's cumulative and recent rating summary, parsed from an EvaluateEntity through
 * fastjson, with JSONField names mapping entity keys onto fields. Nested star counts, comments and
 * tags are parsed into their own types along the way.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import dranonor.travel.driver.data.entity.AndaCommentEntity;
import dranonor.travel.driver.data.entity.CommonStarCountDtoEntity;
import dranonor.travel.driver.data.entity.EvaluateEntity;

public class EvaluationVO implements Serializable {

    private static final long serialVersionUID = 2997586441855388778L;
    /**
     * 累计平均分
     */
    @JSONField(name = "allAvgScore")
    public double cumulativeScore;
    /**
     * 累计总单量
     */
    @JSONField(name = "successOrderCnt")
    public int cumulativeOrder;
    /**
     * 近期评价单数
     */
    @JSONField(name = "evaluateOrders")
    public int evaluateOrders;
    /**
     * 近期平均分
     */
    @JSONField(name = "recentAvgScore")
    public double averageScore;
    /**
     * This field has no JSONField, so only a key named orderRateContentBeans fills the list.
     */
    public List<AndaCommentEntity> orderRateContentBeans;
    @JSONField(name = "driverScoreCntBean")
    public CommonStarCountDtoEntity commonStarCountDto;
    @JSONField(name = "tagBeans")
    public List<TagVO> tags;

    /**
     * Returns 1 when star counts are absent; otherwise the star count object supplies the value.
     */
    public int getMaxScore(){
        return (commonStarCountDto==null)?(1):(commonStarCountDto.getMaxScore());
    }

    public static EvaluationVO createFrom(EvaluateEntity entity) {
        if (entity == null) {
            return new EvaluationVO();
        }
        return JSON.parseObject(JSON.toJSONString(entity), EvaluationVO.class);
    }
}
