package dranonor.travel.driver.module.order.price;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.module.vo.OrderVO;

/**
 * Title:费用明细合约
 * <p/>
 * File:PriceCheckContract
 */
public interface PriceCheckContract {

    /**
     * Implemented by PriceCheckActivity, where showOrderDetail and openPriceEdit return quietly
     * when given a null order.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 显示费用明细
         *
         * @param cost 费用明细
         */
        void showCost(OrderCostEntity cost);

        /**
         * 显示订单完成页
         *
         * @param order 订单实体
         */
        void showOrderComplete(OrderVO order);

        /**
         * 重置滑动条
         */
        void resetSlide();

        /**
         * 显示订单详情
         *
         * @param order 订单实体
         */
        void showOrderDetail(OrderVO order);

        /**
         * 打开费用修改
         *
         * @param order 订单实体
         */
        void openPriceEdit(OrderVO order);

    }

    /**
     * updateFares receives whole-number fares parsed by the view, with empty or unparsable input
     * already turned into 0.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 加载订单
         *
         * @param orderUuid 订单id
         */
        void loadOrder(String orderUuid);

        /**
         * 拨打客服电话
         */
        void contactService();

        /**
         * 加载费用明细
         */
        void loadCost();

        /**
         * 更新费用
         *
         * @param fare       起步费
         * @param roadFare   路费
         * @param parkingFare    停车费
         * @param otherFare 其他费
         */
        void updateFares(int fare, int roadFare, int parkingFare, int otherFare);

        /**
         * 返还业务id
         *
         * @return 业务id
         */
        String getBusiUuid();

        /**
         * Triggered from the header's left view, which PriceCheckActivity keeps hidden.
         */
        void navigateBack();

    }

}
