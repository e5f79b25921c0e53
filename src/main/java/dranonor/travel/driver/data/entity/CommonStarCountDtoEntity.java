/*
 * Serializable holder for five per-score counts belonging to one driver, with helpers that pack
 * the counts into an ordered list and pick the largest, floored at 1.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonStarCountDtoEntity implements Serializable {

    private static final long serialVersionUID = -2707607472670018979L;

    public String uuid;//string
    public String driverUuid;//string
    public int score1;//int
    public int score2;//int
    public int score3;//int
    public int score4;//int
    public int score5;//int
    public long createTime;//long
    public String updateTime;//string
    public String updater;//string

    /**
     * Builds a new list on each call in the order score1 to score5, so index 0 always holds
     * score1.
     */
    public List<Integer> getScoreList() {
        List<Integer> scoreList = new ArrayList<>();
        scoreList.add(score1);
        scoreList.add(score2);
        scoreList.add(score3);
        scoreList.add(score4);
        scoreList.add(score5);
        return scoreList;
    }

    public int getMaxScore() {
        int max = Collections.max(getScoreList());
        // Zero or negative maximums become 1; for example, all counts 0 gives 1, while counts
        // {3,7,0,2,1} give 7.
        return max <= 0 ? 1 : max;
    }
}
