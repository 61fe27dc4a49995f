/*
 * One-argument function whose behavior is chosen by tag. Tag 0 tests intArg with an IntPredicate
 * and stores the result in a BooleanRef. Tag 1 inserts a collection into a list at position
 * intArg. Any other tag builds a WebView on the given Context, loads a page from the loopback
 * address on port intArg, and publishes that view to a state flow.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class TaggedFunction implements Function1 {
    public final byte tag;
    public final int intArg;
    public final Object payload;

    public TaggedFunction(byte tag, int intArg, Object payload) {
        this.tag = tag;
        this.intArg = intArg;
        this.payload = payload;
    }

    /**
     * Shorthand for tag 0, with the BooleanRef as payload and id as the value to test.
     */
    public TaggedFunction(Ref.BooleanRef viewModel, int id) {
        this.tag = (byte) 0;
        this.payload = viewModel;
        this.intArg = id;
    }

    @Override // unnamed.ChatListener
    public final Object invoke(Object v) {
        switch (this.tag) {
            case 0:
                Ref.BooleanRef viewModel = (Ref.BooleanRef) this.payload;
                java.util.function.IntPredicate check = (java.util.function.IntPredicate) v;
                // The result is both written to the shared ref and returned boxed, so a caller can
                // read it either way.
                boolean isSelected = check.test(this.intArg);
                viewModel.element = isSelected;
                return Boolean.valueOf(isSelected);
            case 1:
                int index = this.intArg;
                Collection elements = (Collection) this.payload;
                // Returns the result of List.addAll, which is true when the list changed; index
                // must lie within 0..size of the list.
                return Boolean.valueOf(((List) v).addAll(index, elements));
            default:
                ChatStateFlow stateFlow = (ChatStateFlow) this.payload;
                Context context = (Context) v;
                WebView webView = new WebView(context);
                // JavaScript and DOM storage are turned on, and a plain WebViewClient keeps link
                // navigation inside this view rather than handing it to another app.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl("http://127.0.0.1:" + this.intArg);
                // The view is published before it is returned, so anyone observing the flow gets
                // the same instance the caller does.
                stateFlow.setValue(webView);
                return webView;
        }
    }
}
