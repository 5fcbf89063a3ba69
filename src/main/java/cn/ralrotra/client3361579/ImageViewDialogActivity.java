/*
 * Shows one picture in a dialog-style screen: onCreate builds the picture URL for the SourceID
 * extra at up to four fifths of the display in each direction and has an ImageLoader fill the
 * ImageView, showing the loading drawable until then. The close button and any touch that reaches
 * the activity both end it. Analytics sessions follow the statisticsId resource, as in the other
 * activities.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.HashUtil;
import unnamed.ImageDialogClickListener;
import unnamed.ImageLoader;

public class ImageViewDialogActivity extends Activity  {

	private ImageView imageView;
	private ImageButton closeButton;
	private Bitmap placeholderBitmap;
	private int maxWidth,maxHeight;
	
	private ImageLoader imageDisplayer;
	private String sourceId;

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
        // Tracking mode 2 needs AppUtils.init here before onResume starts tracking.
        if(getString(R.string.statisticsId).equals("2")){
			AppUtils.init(this);
		}
		
		setContentView(R.layout.dialog_imageview);
		
		imageDisplayer = new ImageLoader();
	    placeholderBitmap = HashUtil.toBitmap(getResources().getDrawable(R.drawable.loading));
		sourceId = getIntent().getStringExtra("SourceID");
		imageView = (ImageView) findViewById(R.id.image);
		closeButton = (ImageButton) findViewById(R.id.close);
		// Multiplying before dividing keeps precision in integer math: a 1080 by 1920 display
		// gives 864 by 1536.
		maxWidth = this.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		maxHeight = this.getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
		imageDisplayer.loadImage(this, AppUtils.getPictureUrl(this,sourceId, maxWidth, maxHeight), imageView, placeholderBitmap, maxWidth, maxHeight, null, 0);
		closeButton.setOnClickListener(new ImageDialogClickListener(this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if(getString(R.string.statisticsId).equals("1")){
        	NdAnalytics.onStartSession(this);
        }
		else if(getString(R.string.statisticsId).equals("2")){
			AppUtils.startTracking(this);
		}
		
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if(getString(R.string.statisticsId).equals("1")){
        	NdAnalytics.onStopSession(this);
        }
		else if(getString(R.string.statisticsId).equals("2")){
			AppUtils.stopTracking(this);
		}
	}

	/**
	 * A touch not consumed by a child view closes the screen; the event is still passed to the
	 * superclass.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}
}
