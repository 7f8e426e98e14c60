package com.norsalix.art.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.paint.by.number.pixel.art.coloring.pages.R

// A web page inside the app: the page at KEY_WEB_URL, under the title it was started with
// (KEY_WEB_TITLE); start() opens it with the extras its block puts on the intent.
class WebViewActivity : AppCompatActivity() {
    companion object {
        const val KEY_WEB_TITLE = "key_web_title"
        const val KEY_WEB_URL = "key_web_url"

        @JvmStatic
        fun start(context: Context, block: Intent.() -> Unit) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply(block))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view_activity)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(KEY_WEB_TITLE)
        intent.getStringExtra(KEY_WEB_URL)?.let { findViewById<WebView>(R.id.web_view).loadUrl(it) }
    }
}
