/*
 * Renders article paragraph text items. isForViewType claims ARTICLE_PARAGRAPH_TEXT items.
 * onBindViewHolder builds an HTML string from plain String data or from a Paragraph, wraps
 * grey-box paragraphs in a div and injects inline margins into it, then hands the string to the
 * holder. The holder shows the raw text in a transparent color until a background parse delivers
 * the formatted Spannable. One HtmlFormatter, made in the constructor, is shared by every holder
 * this delegate creates.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import html.HtmlFormatter;

import java.util.List;

import timber.log.Timber;

import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rtlnieuws.R;

public class TextAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {

    private LayoutInflater inflater;
    protected final HtmlFormatter htmlParser;
    protected Activity activity;

    public TextAdapterDelegate(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.htmlParser = new HtmlFormatter(activity);
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_TEXT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_text, parent, false);
        // Each holder gets the delegate's shared parser rather than its own.
        return new TextViewHolder(view, htmlParser);
    }

    @Override
    public void onBindViewHolder(
            List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        TextViewHolder holder = (TextViewHolder) viewHolder;
        Content2 content = items.get(position);

        // Data may be a String, a Paragraph or anything else; anything else becomes an empty
        // string, and the isEmpty check below then skips binding entirely.
        String text;
        if (content.getData() instanceof String) {
            text = (String) content.getData();
        } else if (content.getData() instanceof Paragraph) {
            Paragraph paragraph = (Paragraph) content.getData();
            text = paragraph.getText();
            if(Paragraph.Style.GREY_BOX == paragraph.getStyle()) {
                // The class attribute written here is the marker the replace call below looks for
                // to add the margins.
                text = "<div class=\"article-grey-block\">" + text + " </div>";
            }
        } else {
            text = "";
        }

        // Give grey-box paragraphs a margin on every side
        int horizontalVerticalMargin = activity.getResources().getDimensionPixelSize(R.dimen.grey_article_margin);
        // For example, a dimension of 16px yields ` style="margin-left:16px; margin-top:16px;
        // margin-right:16px; margin-bottom:16px;"`; the leading space keeps it apart from the
        // class attribute.
        String style = " style=\"" +
                "margin-left:" + horizontalVerticalMargin + "px; " +
                "margin-top:" + horizontalVerticalMargin + "px; " +
                "margin-right:" + horizontalVerticalMargin + "px; " +
                "margin-bottom:" + horizontalVerticalMargin + "px;\"" ;

        // Every occurrence of the class attribute gets the style, including any already present in
        // the paragraph text; text without it passes through unchanged.
        String textInjected = text.replace("class=\"article-grey-block\"", "class=\"article-grey-block\"" + style);

        if (!TextUtils.isEmpty(textInjected)) {
            holder.bind(textInjected, content.getStyleSheet());
        }
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        public TextView textView;
        private HtmlFormatter htmlParser;
        /**
         * Handle to the running parse, kept so that a rebind can cancel it before a recycled
         * holder shows new text.
         */
        private io.reactivex.disposables.Disposable parseDisposable;

        public TextViewHolder(View itemView, HtmlFormatter htmlParser) {
            super(itemView);
            this.htmlParser = htmlParser;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Restores the primary color, which makes the text visible again after bind set it to
         * transparent.
         */
        private void showText(Spannable spannable) throws Exception {
            this.textView.setTextColor(this.textView.getResources().getColor(R.color.textColorPrimary));
            this.textView.setText(spannable);
        }

        public void bind(String text, StyleSheet styleSheet) {
            this.textView.setLinkTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), styleSheet.getArticleLinkTextColor()));
            this.textView.setMovementMethod(LinkMovementMethod.getInstance());
            // The raw HTML is set in a transparent color so it takes up layout space without
            // showing markup until the parsed text arrives.
            this.textView.setTextColor(Color.TRANSPARENT);
            this.textView.setText(text);

            // Parse the html off the main thread and show it once it is ready
            try {
                // Disposing the previous parse keeps a late result for the old text from replacing
                // the text bound now.
                if (parseDisposable != null) {
                    parseDisposable.dispose();
                }
                // The parse runs on the io scheduler and its result is shown on the main thread;
                // on an error it is only logged, and the text stays transparent.
                parseDisposable = io.reactivex.Observable.fromCallable(() -> parseHtml(text))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(spannable -> showText(spannable),
                                throwable -> Timber.e(throwable, "Error while parsing html"));
            } catch (Exception e) {
                // Only catches exceptions thrown while building the subscription; parse errors go
                // to the error callback above.
                Timber.e(e, "Error while parsing html");
            }
        }

        private Spannable parseHtml(String text) throws Exception {
            return this.htmlParser.format(text);
        }
    }
}
