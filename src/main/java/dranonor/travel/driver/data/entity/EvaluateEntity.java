package dranonor.travel.driver.data.entity;

import java.util.List;

/**
 *
 {
 "allAvgScore": 0,
 "evaluateOrders": 0,
 "recentAvgScore": 0,
 "orderRateContentBeans": [ ... ],
 "driverScoreCntBean": {
 "uuid": "string",
 "driverUuid": "string",
 "score1": 10,
 "score2": 10,
 "score3": 10,
 "score4": 10,
 "score5": 10,
 "createTime": 0,
 "updateTime": "string",
 "updater": "string"
 },
 "tagBeans": [ ... ],
 "successOrderCnt": 0
 }
 */
@SuppressWarnings("unused")
public class EvaluateEntity {
    public double allAvgScore;
    public int evaluateOrders;
    public double recentAvgScore;
    /**
     * The lists stay null unless set; check before iterating.
     */
    public List<AndaCommentEntity> orderRateContentBeans;
    /**
     * Use getMaxScore on this bean when scaling the star counts; it never returns below 1.
     */
    public CommonStarCountDtoEntity driverScoreCntBean;
    public List<TagEntity> tagBeans;
    public int successOrderCnt;
}
