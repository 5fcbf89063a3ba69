/*
 * Copies a shop's details from the detail view's ShopInfo into its text views, header title,
 * image, embedded web page and discount badge. Nothing happens while no ShopInfo is set. A field
 * that is the empty string is skipped, so its view keeps its earlier contents, except that the
 * name, hours and phone fall back to a default. It sets view state, so it must run on the UI
 * thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopAroundDetailView;

public final class DetailUpdateRunnable implements Runnable
{
    private WeShopAroundDetailView view;

    public DetailUpdateRunnable(WeShopAroundDetailView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        // Each string field read below is compared with equals, so every one must be non-null once
        // ShopInfo is set.
        if (WeShopAroundDetailView.getShopInfo(this.view) != null)
        {
            if (!WeShopAroundDetailView.getShopInfo(this.view).name.equals(""))
            {
                WeShopAroundDetailView.getNameView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).name);
                // A non-empty name goes into both the name view and the activity header; an empty
                // name only sets the default title resource.
                WeShopAroundDetailView.getActivity(this.view).setHeaderTitle(WeShopAroundDetailView.getShopInfo(this.view).name, null);
            }
            else
            {
                WeShopAroundDetailView.getActivity(this.view).setTitle(R.string.around_detail_title);
            }

            if (!WeShopAroundDetailView.getShopInfo(this.view).imageUrl.equals(""))
            {
                WeShopAroundDetailView.getActivity(this.view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(this.view), WeShopAroundDetailView.getShopInfo(this.view).imageUrl, WeShopAroundDetailView.getPlaceholder(this.view), 70, 70, "", 0);
            }

            if (!WeShopAroundDetailView.getShopInfo(this.view).businessHours.equals(""))
            {
                // Hours are shown after a fixed prefix; when there are no hours, the same prefix
                // is followed by a fixed placeholder text.
                WeShopAroundDetailView.getHoursView(this.view).setText("\u8425\u4e1a\u65f6\u95f4: " + WeShopAroundDetailView.getShopInfo(this.view).businessHours);
            }
            else
            {
                WeShopAroundDetailView.getHoursView(this.view).setText("\u8425\u4e1a\u65f6\u95f4: \u6682\u65e0");
            }

            if (!WeShopAroundDetailView.getShopInfo(this.view).address.equals(""))
            {
                WeShopAroundDetailView.getAddressView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).address);
            }

            if (!WeShopAroundDetailView.getShopInfo(this.view).description.equals(""))
            {
                WeShopAroundDetailView.getDescView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).description);
            }

            if (!WeShopAroundDetailView.getShopInfo(this.view).phone.equals(""))
            {
                WeShopAroundDetailView.getPhoneView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).phone);
            }
            else
            {
                WeShopAroundDetailView.getPhoneView(this.view).setText(R.string.around_no_phone);
            }

            if (!WeShopAroundDetailView.getShopInfo(this.view).url.equals(""))
            {
                WeShopAroundDetailView.getWebView(this.view).loadUrl(WeShopAroundDetailView.getShopInfo(this.view).url);
            }

            if (!WeShopAroundDetailView.getShopInfo(this.view).tag.equals(""))
            {
                WeShopAroundDetailView.getTagView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).tag);
            }

            // Only discountType 1 shows the badge with its text and discount color; any other
            // value hides it with INVISIBLE, which keeps the badge's space in the layout.
            switch (WeShopAroundDetailView.getShopInfo(this.view).discountType)
            {
                case 1:
                    WeShopAroundDetailView.getDiscountView(this.view).setText("折");
                    WeShopAroundDetailView.getDiscountView(this.view).setBackgroundColor(this.view.getResources().getColor(R.color.around_discount));
                    return;
                default:
                    WeShopAroundDetailView.getDiscountView(this.view).setVisibility(View.INVISIBLE);
                    return;
            }
        }
    }
}
