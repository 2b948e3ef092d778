package com.dorledex.vote;

import android.view.View;

/**
 * The paged view a FlowIndicator follows. No screen uses the vote package, so only the switch
 * callback that FlowIndicator extends is here.
 */
public class ViewFlow {

	public interface ViewSwitchListener {
		/**
		 * Called when the flow shows another view.
		 */
		void onSwitched(View view, int position);
	}
}
