/*
 * Claims list entries of type ARTICLE_TAGS and shows them with ArticleTagsViewHolder, passing the
 * entry's data as a list together with its style sheet to the holder's bind.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.ArticleTagsViewHolder;

public class ArticleTagsAdapterDelegate extends AdapterDelegate<List<Content2>> {

	@Inject protected Picasso _picasso;

	private LayoutInflater _inflater;

	/**
	 * The inflater comes from the given activity, and the component injection fills _picasso
	 * before any holder can be created.
	 */
	public ArticleTagsAdapterDelegate(Activity activity) {
		_inflater = activity.getLayoutInflater();
		RngApplication.get(activity).component().inject(this);
	}

	@Override
	public boolean isForViewType(@NonNull List<Content2> contentList, int position) {
		return contentList.get(position).getType() == Content2.ContentType.ARTICLE_TAGS;
	}

	@NonNull @Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
		return new ArticleTagsViewHolder(_inflater.inflate(R.layout.viewholder_article_tags, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull List<Content2> contentList, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
		ArticleTagsViewHolder tagHolder = (ArticleTagsViewHolder) holder;

		Content2 content = contentList.get(position);

		// The raw cast requires the data of an ARTICLE_TAGS entry to be a List or null; any other
		// type throws ClassCastException here, and the element types are not checked.
		tagHolder.bind((List) content.getData(), content.getStyleSheet());
	}
}
