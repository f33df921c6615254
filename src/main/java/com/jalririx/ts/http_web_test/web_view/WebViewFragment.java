/*
 * A Fragment that hosts the test web view through data binding and links it to a test found by the
 * id in its arguments. It creates a fragment-scoped WebViewViewModel and gives that same instance
 * to the web view, so both report to one model. The web view's own view-tree lookup is then
 * skipped. LoadUrl events clear the cache and load the page. CloseScreen events remove the
 * fragment and finish the host when it is a WebViewActivity. onDestroyView destroys the web view
 * and cancels the test.
 */
package com.jalririx.ts.http_web_test.web_view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalririx.ts.http_web_test.HttpTestExecutor;
import com.jalririx.ts.http_web_test.HttpTestExecutorsHolder;
import com.jalririx.ts.http_web_test.HttpWebBrowserConfig;
import com.jalririx.ts.http_web_test.R;
import com.jalririx.ts.http_web_test.WebViewActivity;
import com.jalririx.ts.http_web_test.databinding.HttpFragmentBinding;

import io.reactivex.disposables.CompositeDisposable;

public class WebViewFragment extends Fragment {

    private static final String TAG = "WebViewFragment";

    private HttpFragmentBinding httpFragmentBinding;
    private WebViewViewModel viewModel;
    private String testId;
    private CompositeDisposable uiCompositeDisposable;

    public WebViewViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only testId is read back, in setupVariables during onViewCreated.
     */
    public static WebViewFragment newInstance(String testId, String preferredHttpVersion) {
        WebViewFragment myFragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("testId", testId);
        args.putString("preferred_http_version", preferredHttpVersion);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uiCompositeDisposable = new CompositeDisposable();
        httpFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.http_fragment, container, false);
        // Scoped to this fragment, so the model survives configuration changes of the fragment but
        // not its removal.
        viewModel = new ViewModelProvider(this).get(WebViewViewModel.class);
        httpFragmentBinding.setViewModel(viewModel);
        return httpFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupVariables();
        HttpTestExecutor testExecutor = testId == null ? null : HttpTestExecutorsHolder.Companion
                .getInstance()
                .getExecutorByTestId(testId);
        // Runs even with a null executor; the ViewModel handles that case.
        viewModel.setup(testExecutor);
        // Must come before init, so init keeps this ViewModel instead of looking one up from the
        // view tree.
        httpFragmentBinding.webView.setViewModel(viewModel);
        if (testExecutor == null) {
            // Setup has already requested close; only listen for it.
            subscribeToLiveData();
            return;
        }
        // Assumes the executor's config is an HttpWebBrowserConfig; otherwise this throws.
        httpFragmentBinding.webView.setupConfig(testId, (HttpWebBrowserConfig) testExecutor.getTest().getConfig());
        // setupConfig must come first, because init posts setupWebView, which reads the config.
        httpFragmentBinding.webView.init();
        subscribeToLiveData();
        viewModel.addLog(TAG, "onViewCreated()");
    }

    private void setupVariables() {
        Bundle data = getArguments();
        // Without arguments testId stays null, which leads to the null-executor path above.
        if (data != null && !data.isEmpty()) {
            testId = data.getString("testId");
        }
    }

    private void subscribeToLiveData() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // though the ViewModel lives longer.
        viewModel.getLoadUrl().observe(getViewLifecycleOwner(), url -> {
            viewModel.addLog(TAG, "Url is ready to be shown: " + url);
            httpFragmentBinding.webView.clearCache(true);
            viewModel.onLoadUrlStarted();
            httpFragmentBinding.webView.loadUrl(url);
        });
        viewModel.getCloseScreen().observe(getViewLifecycleOwner(), closeRequest -> {
            viewModel.addLog(TAG, "Close request is received");
            // The fragment removes itself; the activity is finished only when the host is a
            // WebViewActivity.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (getActivity() != null && getActivity() instanceof WebViewActivity) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        viewModel.addLog(TAG, "onDestroyView()");
        // The web view is destroyed before the binding is cleared, while the binding still holds
        // it.
        httpFragmentBinding.webView.destroy();
        viewModel.onTestCanceled();
        // The disposable was created in onCreateView, so each view lifetime gets its own and
        // releases it here.
        uiCompositeDisposable.dispose();
        httpFragmentBinding = null;
        super.onDestroyView();
    }
}
