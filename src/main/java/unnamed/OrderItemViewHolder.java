/*
 * Holds the child views of one order row, so a recycled row can be rebound without repeated
 * findViewById lookups; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.view.WeShopMyOrderView;

public final class OrderItemViewHolder {

	// 标题
	TextView titleView;
	
	// 图标
	ImageView iconView;
	
	// 副标题
	TextView subtitleView;
	
	// 商家
	TextView sellerView;
	
	// 价格
	TextView priceView;
	
	// 数量
	TextView countView;
	
	// 动作1
	TextView firstActionView;
	
	// 动作2
	TextView secondActionView;

	OrderItemViewHolder(WeShopMyOrderView view) {
		
	}

}
