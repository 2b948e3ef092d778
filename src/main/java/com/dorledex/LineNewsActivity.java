/*
 * Shows one news item whose date, title and body arrive as the Intent extras "newDate", "newTitle"
 * and "newContent". onCreate reads them, fills three TextViews and wires the back button to finish
 * the screen. onResume and onPause report to MobclickAgent before calling the superclass.
 */
package com.dorledex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;
import com.dorledex.Utils.AbstractActivity;

public class LineNewsActivity extends AbstractActivity {

	private  WebView mWebView;
	
	String textHtml = null;
	
	String texttitle = null;
	
	String textdata = null;
	
	String textContent = null;
	
	TextView m_title;
	
	TextView m_data;
	
	TextView m_content;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_news_webview);
		Intent intent = getIntent();
		// A missing extra yields null, and the title and date views then show nothing.
		textdata = intent.getStringExtra("newDate");
		texttitle = intent.getStringExtra("newTitle");
		textContent = intent.getStringExtra("newContent");
		m_title = (TextView) findViewById(R.id.content_title);
		m_data = (TextView) findViewById(R.id.content_data);
		m_content = (TextView) findViewById(R.id.content_content);
		Button backButton = (Button) this.findViewById(R.id.button_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// 反馈
		Button sugButton = (Button) this.findViewById(R.id.button_suggestion);
		sugButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		m_title.setText(texttitle);
		m_data.setText(textdata);
		// Two full-width spaces indent the first line; because this is string concatenation, a
		// missing content extra shows as the indent followed by "null".
		m_content.setText("　　"+textContent);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
