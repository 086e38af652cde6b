/*
 * Overlays one of three states inflated from R.layout.load_view: loading, network error with a
 * reload button, or no data. Each show method makes the whole view and exactly one state visible,
 * and loadComplete hides the whole view.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.style.empty.UILoadingBar;

public class LoadView extends RelativeLayout {
	private Button buttonReload;
	private LinearLayout noNetView;
	private View loadingView;
	private LinearLayout noDataView;

	public LoadView(Context context) {
		this(context, null);
	}
	
	
	public LoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}


	private void init(Context context  ){

		LayoutInflater.from(context).inflate(R.layout.load_view, this);
		
		buttonReload = (Button)findViewById(R.id.button_reload);
		noNetView = (LinearLayout)findViewById(R.id.no_net_view); 
		loadingView = findViewById(R.id.loading_view);
        // The loading bar is given a single colour.
        UILoadingBar bar = (UILoadingBar) loadingView.findViewById(R.id.pbLoading);
        bar.setColors( new int[]{ getResources().getColor(R.color.color_loading)} );



		noDataView = (LinearLayout)findViewById(R.id.no_data_view);
	}
	
	public void showLoading(){
		this.setVisibility(VISIBLE);
		loadingView.setVisibility(VISIBLE);
		noNetView.setVisibility(INVISIBLE);
		noDataView.setVisibility(INVISIBLE);
	}
	
	public void showError(){
		this.setVisibility(VISIBLE);
		loadingView.setVisibility(INVISIBLE);
		noNetView.setVisibility(VISIBLE);
		noDataView.setVisibility(INVISIBLE);
	}

	public void showNoData(){
		this.setVisibility(VISIBLE);
		loadingView.setVisibility(INVISIBLE);
		noNetView.setVisibility(INVISIBLE);
		noDataView.setVisibility(VISIBLE);
	}

	/**
	 * Only the container is hidden; the next show call resets the child states.
	 */
	public void loadComplete(){
		this.setVisibility(GONE);
	}

	public void setReloadListener(View.OnClickListener listener){
		// A null listener is ignored, so a listener once set cannot be cleared this way.
		if (listener == null) {
			return;
		}
		buttonReload.setOnClickListener(listener);
	}

}
