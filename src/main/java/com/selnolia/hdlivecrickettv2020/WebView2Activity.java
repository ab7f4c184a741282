package com.selnolia.hdlivecrickettv2020;

/** The browser that ListActivity opens: WebViewActivity under its own name. */
public class WebView2Activity extends WebViewActivity {
}
