package com.jalririx.ts.http_web_test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalririx.ts.http_web_test.web_view.WebViewFragment

class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_http_web)

        // Both extras may be absent, and a null value is passed on unchanged.
        val testId = intent.extras?.getString("testId")
        val httpVersion = intent.extras?.getString("preferred_http_version")

        // This adds a fragment only on the first create. A recreated
        // activity keeps the fragment restored from its saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.wv_container, WebViewFragment.newInstance(testId, httpVersion))
                .commit()
        }
    }
}
