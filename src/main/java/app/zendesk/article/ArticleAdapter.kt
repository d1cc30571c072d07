package app.zendesk.article

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleHolderBinding
import zendesk.support.Article

/** Article titles of a help-center section or search; a tap hands the article to the listener. */
class ArticleAdapter(
    private val listener: ArticleListCallbacks.OnArticleClickListener
) : RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>() {

    private val articles = mutableListOf<Article>()

    class ArticleViewHolder(val binding: ArticleHolderBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setArticles(list: List<Article>) {
        articles.clear()
        articles.addAll(list)
        notifyDataSetChanged()
    }

    fun submitArticles(list: List<Article>) = setArticles(list)

    fun clearArticles() = setArticles(emptyList())

    override fun getItemCount() = articles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ArticleViewHolder(ArticleHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = articles[position]
        holder.binding.articleName.text = article.title
        holder.binding.root.setOnClickListener { listener.onArticleClick(article) }
    }
}
