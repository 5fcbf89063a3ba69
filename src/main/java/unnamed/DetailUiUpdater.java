/*
 * Runs on the UI thread to fill the commodity detail screen from parsed CommodityDetail data. It
 * first stores the actions, pictures and recommend list on the view, where the click listeners and
 * grid adapter it creates read them later, then sets each section's text, images and buttons,
 * hiding parts whose data is empty. Whatever the data, including null, it ends by passing the
 * view's page data to the activity's applyPageData.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CommodityDetailPageView;

public final class DetailUiUpdater implements Runnable {
		 final CommodityDetailPageView view;
		 /**
		  * Parsed detail for this bind; null skips all binding. Listeners created here read data
		  * and activity through this object.
		  */
		 final CommodityDetail data;
		 final Activity activity;
		 public DetailUiUpdater(CommodityDetailPageView view,CommodityDetail data, Activity activity) {
			 this.view = view;
			 this.data = data;
			 this.activity = activity;
		 } 
			// 用详情数据更新界面
			@Override
			public final void run() {
				if (this.data != null) {//解析完信息
					
					// Stored first because the listeners and adapter created below read these
					// values from the view, not from data.
					CommodityDetailPageView.setProductAction(this.view, this.data.product.action);
					CommodityDetailPageView.setInfoAction(this.view, this.data.infoSection.action);
					CommodityDetailPageView.setPictures(this.view, this.data.product.pictures);
					CommodityDetailPageView.setExtraAction(this.view, this.data.extraSection.action);
					CommodityDetailPageView.setShopAction(this.view, this.data.shopSection.action);
					CommodityDetailPageView.setRecommendList(this.view, this.data.recommendList);
					
					if (this.data.product != null) {
						
						// Only the first picture is shown; the main image becomes a square 95% of
						// the screen width, e.g. 1080 px gives 1080*95/100 = 1026 px per side, and
						// that size is also requested from the image URL.
						if (!CommodityDetailPageView.getPictures(this.view)[0].equals("")) {
							int width = CommodityDetailPageView.getActivity(this.view).screenWidth
									* 95 / 100;
							CommodityDetailPageView.getMainImage(this.view).getLayoutParams().width = width;
							CommodityDetailPageView.getMainImage(this.view).getLayoutParams().height = width;
							CommodityDetailPageView
									.getActivity(this.view).imageLoader
									.loadImage(
											this.activity,
											AppUtils.getImageUrl(
													this.activity,
													CommodityDetailPageView
															.getPictures(this.view)[0],
													width, width),
											CommodityDetailPageView.getMainImage(this.view),
											CommodityDetailPageView
													.getActivity(this.view).defaultImage,
													width, width, null, 0);
							// Tapping the main image opens the album with every picture.
							CommodityDetailPageView.getMainImage(this.view)
									.setOnClickListener(new OpenAlbumListener(
											this));
						}
						// An empty string leaves the view's existing text in place rather than
						// clearing it.
						if (!this.data.product.title.equals(""))
							CommodityDetailPageView.getTitleView(this.view).setText(
									this.data.product.title);
						if (!this.data.product.subtitle.equals(""))
							CommodityDetailPageView.getSubtitleView(this.view).setText(
									this.data.product.subtitle);
						if (!this.data.product.description.equals(""))
							CommodityDetailPageView.getDescriptionView(this.view).setText(
									this.data.product.description);
						// The price is struck through by adding STRIKE_THRU_TEXT_FLAG to the
						// paint's existing flags; an empty price removes the view from layout with
						// GONE.
						if (!this.data.product.originalPrice.equals("")) {
							CommodityDetailPageView.getOriginalPriceView(this.view)
									.setVisibility(View.VISIBLE);
							CommodityDetailPageView.getOriginalPriceView(this.view).setText(
									this.data.product.originalPrice);
							CommodityDetailPageView.getOriginalPriceView(this.view).getPaint()
									.setFlags(CommodityDetailPageView.getOriginalPriceView(this.view).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						} else
							CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(
									View.GONE);
						if (!this.data.product.label.equals("")) {
							CommodityDetailPageView.getLabelView(this.view)
									.setVisibility(View.VISIBLE);
							CommodityDetailPageView.getLabelView(this.view).setText(
									this.data.product.label);
						} else
							CommodityDetailPageView.getLabelView(this.view).setVisibility(
									View.GONE);
						if (!this.data.product.note.equals("")) {
							CommodityDetailPageView.getNoteView(this.view)
									.setVisibility(View.VISIBLE);
							CommodityDetailPageView.getNoteView(this.view).setText(
									this.data.product.note);
						} else
							CommodityDetailPageView.getNoteView(this.view).setVisibility(
									View.GONE);
						if (!this.data.product.remark.equals("")) {
							CommodityDetailPageView.getRemarkView(this.view)
									.setVisibility(View.VISIBLE);
							CommodityDetailPageView.getRemarkView(this.view).setText(
									this.data.product.remark);
						} else
							CommodityDetailPageView.getRemarkView(this.view).setVisibility(
									View.GONE);
						
						// The product button needs both a button description and a product action,
						// else it is GONE. A visible button gets its text; if enabled it gets a
						// background by style (1 blue, 2 red, 0 grey, other values keep the
						// current background) and a click listener, if disabled it only turns
						// grey.
						if(this.data.product.button != null && CommodityDetailPageView.getProductAction(this.view) != null) {
							if(this.data.product.button.visible)
							{
								CommodityDetailPageView.getProductButton(this.view).setVisibility(View.VISIBLE);
								CommodityDetailPageView.getProductButton(this.view).setClickable(true);
								CommodityDetailPageView.getProductButtonText(this.view).setText(this.data.product.button.text);
								if(!this.data.product.button.disabled)
								{
									switch (this.data.product.button.style) {
									case 1:
										CommodityDetailPageView.getProductButton(this.view).setBackgroundResource(R.drawable.shape_btn_blue);
										break;
									case 2:
										CommodityDetailPageView.getProductButton(this.view).setBackgroundResource(R.drawable.shape_btn_red);
										break;
									case 0:
										CommodityDetailPageView.getProductButton(this.view).setBackgroundResource(R.drawable.shape_btn_grey);
										break;

									default:
										break;
									}
									
									// The listener reads the product action at click time from the
									// view.
									CommodityDetailPageView.getProductButton(this.view).setOnClickListener(new ActionButtonListener(this));
								}
								else
									CommodityDetailPageView.getProductButton(this.view).setBackgroundResource(R.drawable.shape_btn_grey);
							}
							else
							{
								CommodityDetailPageView.getProductButton(this.view).setVisibility(View.GONE);
							}	
						}
						else
							CommodityDetailPageView.getProductButton(this.view).setVisibility(View.GONE);
						
						// The info section is shown only when it has a title, and becomes
						// clickable only when an info action exists.
						if (this.data.infoSection.title.equals(""))
							CommodityDetailPageView.getInfoLayout(this.view).setVisibility(View.GONE);
						else {

							CommodityDetailPageView.getInfoLayout(this.view)
							.setVisibility(View.VISIBLE);
							if (!this.data.infoSection.title.equals(""))
								CommodityDetailPageView.getInfoTitleView(this.view).setText(
										this.data.infoSection.title);
							if (!this.data.infoSection.summary.equals(""))
								CommodityDetailPageView.getInfoSummaryView(this.view).setText(
										this.data.infoSection.summary);
							if (!this.data.infoSection.detail.equals(""))
								CommodityDetailPageView.getInfoDetailView(this.view).setText(
										this.data.infoSection.detail);
							
								if (CommodityDetailPageView.getInfoAction(this.view) != null )
									CommodityDetailPageView.getInfoLayout(this.view).setOnClickListener(new SecondaryButtonListener(this));
							
							
						}
						
						// Same rules as the product button, using the extra section's button and
						// action, with PrimaryButtonListener dispatching the extra action.
						if(this.data.extraSection.button != null && CommodityDetailPageView.getExtraAction(this.view) != null) {
							if(this.data.extraSection.button.visible)
							{
								CommodityDetailPageView.getExtraButton(this.view).setVisibility(View.VISIBLE);
								CommodityDetailPageView.getExtraButton(this.view).setClickable(true);
								CommodityDetailPageView.getExtraButtonText(this.view).setText(this.data.extraSection.button.text);
								if(!this.data.extraSection.button.disabled)
								{
									switch (this.data.extraSection.button.style) {
									case 1:
										CommodityDetailPageView.getExtraButton(this.view).setBackgroundResource(R.drawable.shape_btn_blue);
										break;
									case 2:
										CommodityDetailPageView.getExtraButton(this.view).setBackgroundResource(R.drawable.shape_btn_red);
										break;
									case 0:
										CommodityDetailPageView.getExtraButton(this.view).setBackgroundResource(R.drawable.shape_btn_grey);
										break;

									default:
										break;
									}
									
									CommodityDetailPageView.getExtraButton(this.view).setOnClickListener(new PrimaryButtonListener(this));
								}
								else
									CommodityDetailPageView.getExtraButton(this.view).setBackgroundResource(R.drawable.shape_btn_grey);
							}
							else
							{
								CommodityDetailPageView.getExtraButton(this.view).setVisibility(View.GONE);
							}	
						}
						else
							CommodityDetailPageView.getExtraButton(this.view).setVisibility(View.GONE);
						
						// Shop section visibility depends only on the shop name.
						if (this.data.shopSection.name.equals(""))
							CommodityDetailPageView.getShopLayout(this.view).setVisibility(View.GONE);
						else {

							CommodityDetailPageView.getShopLayout(this.view)
							.setVisibility(View.VISIBLE);
							if (!this.data.shopSection.imageUrl.equals("")) {
								// The shop image view's current width, passed through
								// HashUtil.dipToPx, is used as both sides of the requested image.
								int width = HashUtil
										.dipToPx(
												this.activity,
												(float) CommodityDetailPageView.getShopImage(this.view)
														.getWidth());
								CommodityDetailPageView
										.getActivity(this.view).imageLoader
										.loadImage(
												this.activity,
												AppUtils.getImageUrl(this.activity,
														this.data.shopSection.imageUrl, width,
														width),
												CommodityDetailPageView.getShopImage(this.view),
												CommodityDetailPageView
														.getActivity(this.view).defaultImage, width,
												width, null, 0);
							}
							if (!this.data.shopSection.name.equals(""))
								CommodityDetailPageView.getShopNameView(this.view).setText(
										this.data.shopSection.name);
							if (!this.data.shopSection.icon.equals(""))
							{
								// A non-zero id from HashUtil.getDrawableId is set as the icon
								// resource; for 0 the icon string itself goes to the image loader
								// as a png at the icon view's current size.
								int id =HashUtil.getDrawableId((Context) CommodityDetailPageView.getActivity(this.view),
												this.data.shopSection.icon);
								if(id==0)
									CommodityDetailPageView
									.getActivity(this.view).imageLoader
									.loadImage(
											this.activity,
											this.data.shopSection.icon,
											CommodityDetailPageView.getShopIcon(this.view),
											CommodityDetailPageView
													.getActivity(this.view).defaultImage,
													CommodityDetailPageView.getShopIcon(this.view).getWidth(),
													CommodityDetailPageView.getShopIcon(this.view).getHeight(),"png",1);
								else
									CommodityDetailPageView.getShopIcon(this.view).setImageResource(id);
							}
							// The shop area is clickable only when a shop action exists;
							// ImageClickListener dispatches it.
							if (CommodityDetailPageView.getShopAction(this.view) != null)
								CommodityDetailPageView.getShopClickView(this.view)
										.setOnClickListener(new ImageClickListener(
												this));
						}
						// Recommendations are hidden when the list is null, empty, or its first
						// item has no image URL; only the first item is checked.
						if(this.data.recommendList==null || this.data.recommendList.size()==0 || ((RecommendItem) this.data.recommendList.get(0)).imageUrl.equals(""))
							CommodityDetailPageView.getRecommendLayout(this.view).setVisibility(View.GONE);
						else
						{

							CommodityDetailPageView.getRecommendLayout(this.view).setVisibility(View.VISIBLE);
							// The adapter takes the recommend list stored on the view at the top
							// of this method.
							ImageListAdapter2 myGridAdapter2 = new ImageListAdapter2(
									this.view,
									CommodityDetailPageView.getActivity(this.view));
							CommodityDetailPageView.getRecommendGrid(this.view).setAdapter(myGridAdapter2);
							
							
						}
						
						// Reached whenever product data is bound; the listener sends the product
						// title and first picture.
						CommodityDetailPageView.getShareButton(this.view).setImageResource(R.drawable.btn_share);
						CommodityDetailPageView.getShareButton(this.view).setOnClickListener(new ShareClickListener(this) );
						
					}
				}
				
				// Runs for every outcome, including null data, so the activity gets the page data
				// on each bind.
				CommodityDetailPageView.getActivity(this.view).applyPageData(CommodityDetailPageView.getPageData(this.view));
	 }
	}
