package com.dorledex.vote;

/**
 * An indicator tied to a ViewFlow that also receives its view-switch callbacks.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
	/**
	 * Set the current ViewFlow.
	 *
	 * @param view
	 */
	public void setViewFlow(ViewFlow view);

	/**
	 * Notify the indicator that the content has scrolled.
	 */
	public void onScrolled(int h, int v, int oldh, int oldv);
}
