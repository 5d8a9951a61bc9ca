/*
 * Displays one news article: a header with category, title, subtitle and a localized date, a hero
 * area, and the HTML body rendered in a WebView. The hero area is a swipeable photo pager, a video
 * player, or a single tappable image, chosen in that order of priority. Callers must call setup
 * first, because it stores the fragment manager and settings repository that updateUI and
 * openGallery read, and then assigns news, whose setter redraws everything. setContent rewrites
 * the <object> placeholders in the body by matching their data-codename to the article's modular
 * items. JavaScript bridges named "news" and "gallery" send taps in the page back to deep links or
 * to the gallery dialog.
 */
package com.cylario.media.news.details.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import androidx.webkit.WebViewClientCompat
import com.cylario.core.analytics.Analytics
import com.cylario.core.analytics.GallerySource
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.repositories.drawermenu.DrawerMenuRepository
import com.cylario.core.repositories.drawermenu.MenuId
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.kentico.PhotoEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.utils.ImageType
import com.cylario.core.utils.WebUtils
import com.cylario.core.utils.getImageUrl
import com.cylario.media.R
import com.cylario.media.databinding.NewsDetailItemViewBinding
import com.cylario.media.gallery.details.GalleryDialogFragment
import com.galvimex.coreui.utils.ShareUtils
import com.galvimex.coreui.utils.getHtmlForGallery2
import com.galvimex.coreui.utils.loadCropImg
import com.galvimex.coreui.utils.extensions.addNavigationBarBottomPadding
import com.galvimex.coreui.utils.extensions.addStatusBarTopPadding
import com.galvimex.coreui.utils.readHtmlFromAssets
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt
import org.jsoup.Jsoup
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class NewsDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    companion object {
        /**
         * Inserted into the player iframe URL that setContent builds for VIDEO modular items.
         */
        private const val PLAYER_ID = "x1iwqu"
    }

    private val analytics: Analytics by inject()
    private val webUtils: WebUtils by inject()
    private val configProvider: ConfigProvider by inject()
    private val drawerRepository: DrawerMenuRepository by inject()
    /**
     * Resolved eagerly with get() when the view is built, unlike the lazily injected fields above;
     * only the "news" JavaScript bridge uses it.
     */
    private val deepLinksRepository: DeepLinksRepository = get()
    /**
     * Set only in setup; assigning a non-null news before setup makes updateUI or openGallery
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var fragmentManager: FragmentManager
    private lateinit var settingsRepository: SettingsRepository

    /**
     * Passing true attaches the inflated layout as children of this view, so no addView call is
     * needed.
     */
    private val bindings = NewsDetailItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindings.toolbar.burgerIcon.setOnClickListener { findNavController().popBackStack() }
        // news is read when the click happens, so the article currently shown is the one shared.
        bindings.share.setOnClickListener { ShareUtils.shareNews(context, news) }
        bindings.toolbarContainer.addStatusBarTopPadding()
        bindings.contentContainer.addNavigationBarBottomPadding()
    }

    /**
     * The two stored fields must be assigned before news, because the news setter runs updateUI,
     * which reads settingsRepository for the category and the date.
     */
    fun setup(
        lifecycle: Lifecycle, fragmentManager: FragmentManager,
        settingsRepository: SettingsRepository, news: NewsEntity?, nextNews: NewsEntity?,
        nextNewsClickListener: OnClickListener
    ) {
        this.fragmentManager = fragmentManager
        this.settingsRepository = settingsRepository

        // The callback given to the player turns its full-screen mode off.
        bindings.playerView.setup(lifecycle, fragmentManager, {
            bindings.playerView.setFullScreen(false)
        })
        // Goes through the custom setter below, which redraws the whole view.
        this.news = news


        bindings.nextNews.setNews(nextNews)
        bindings.nextNews.isVisible = nextNews != null
        bindings.nextNews.setOnClickListener(nextNewsClickListener)
    }

    /**
     * Plays only the first modular item whose tag equals the article's video field; it does
     * nothing when there is no news, no video or no matching item.
     */
    fun playVideoIfExist() {
        news?.let { theNews ->
            if (theNews.hasVideo()) {
                theNews.modularItems?.firstOrNull { it.tag == theNews.video }?.let {
                    bindings.playerView.playVideo(it.dailyMotionId)
                }
            }
        }
    }

    fun pausePlayer() {
        bindings.playerView.pause()
    }

    /**
     * A null news returns early and leaves the previous article on screen; otherwise the WebView
     * is configured again on every call before the fields are filled.
     */
    private fun updateUI() {
        val theNews = news ?: return
        initWebView(bindings.content)
        // A missing categoryId is looked up as an empty string; when no configured category
        // matches, the label is empty.
        bindings.category.text = getCategoryText(theNews.categoryId ?: "")
        bindings.title.text = theNews.title
        bindings.subTitle.text = theNews.subTitle
        // Empty or null content skips setContent, so the WebView is not reloaded for this article.
        if (theNews.content.isNullOrEmpty().not())
            setContent(theNews)
        // The month is written out in full, in the language given by the settings repository.
        bindings.date.text = SimpleDateFormat(
            "dd MMMM yyyy", Locale(settingsRepository.currentLanguage)
        ).format(theNews.date)

        if (theNews.hasGallery()) {
            val gallery = theNews.modularItems?.firstOrNull { it.tag == theNews.photoGallery }
            val photos = gallery?.photos

            bindings.newsImage.isVisible = false
            bindings.galleryPager.isVisible = true
            // The indicator is hidden when the gallery item is not found or has no photos, but the
            // pager itself stays visible.
            bindings.indicatorContainer.isVisible = photos.isNullOrEmpty().not()

            bindings.playerView.isVisible = false
            bindings.galleryPager.adapter =
                PhotosGalleryPagerAdapter(photos) {
                    // Opens the full-screen gallery at the page the pager currently shows.
                    if (gallery != null) openGallery(gallery, bindings.galleryPager.currentItem)
                }
            // The page listeners of the news shown before go; the indicator adds its own again.
            bindings.galleryPager.clearOnPageChangeListeners()
            // The indicator is attached after the clear above, so it keeps its own page listener.
            bindings.circleIndicator.setViewPager(bindings.galleryPager)

            if (photos.isNullOrEmpty().not()) {
                bindings.pages.text = context.getString(R.string.news_photo_gallery, "1", gallery?.photos?.size.toString())
                bindings.galleryPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // position is zero-based, so the third page (position 2) shows 3 as the
                        // current number.
                        bindings.pages.text = context.getString(R.string.news_photo_gallery, (position + 1).toString(), gallery?.photos?.size.toString())
                    }
                })
            }
        } else if (theNews.hasVideo()) {
            bindings.newsImage.isVisible = false
            bindings.galleryPager.isVisible = false
            bindings.indicatorContainer.isVisible = false

            bindings.playerView.isVisible = true
            bindings.newsImage.loadCropImg(getImageUrl(theNews.verticalThumbnail, ImageType.VERTICAL), R.drawable.placeholder_news_large)
        } else {
            bindings.newsImage.isVisible = true
            bindings.galleryPager.isVisible = false
            bindings.indicatorContainer.isVisible = false

            bindings.playerView.isVisible = false
            bindings.newsImage.loadCropImg(getImageUrl(theNews.verticalThumbnail, ImageType.VERTICAL), R.drawable.placeholder_news_large)
            // Wraps the article's own thumbnail as a one-photo gallery and opens it at the first
            // photo.
            bindings.newsImage.setOnClickListener { openGallery(getGalleryFromNews(theNews), 0) }
        }
    }

    /**
     * Builds a MediaEntity from the article's fields with a single PhotoEntity made from the
     * vertical thumbnail; a null news gives null fields and a date of 0L.
     */
    private fun getGalleryFromNews(news: NewsEntity?) = MediaEntity(
        news?.id, null, news?.title, news?.subTitle, news?.verticalThumbnail,
        news?.homeThumbnail, news?.date ?: 0L, news?.content, news?.category, news?.url,
        news?.tag,
        listOf(
            PhotoEntity(
                news?.id, news?.verticalThumbnail, null,
                news?.title, news?.url, news?.language
            )
        ),
        null, null, false, false, codeName = news?.codename, language = news?.language
    )

    /**
     * JavaScript is enabled because the bridges below and the embedded media markup depend on it.
     */
    private fun initWebView(webView: DMWebVideoView) {
        webView.settings.allowContentAccess = true
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        webView.webViewClient = object : WebViewClientCompat() {
            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every link the page tries to open goes to a custom tab, and returning true stops
                // the WebView from loading it itself.
                webUtils.openCustomTab(url)
                return true
            }
        }

        webView.webChromeClient = WebChromeClient()
        webView.onResume()
        // The embedded-news block built in setContent calls news.performClick(this.id), where the
        // id is the referenced item's codeName. That value is stored as a NEWS deep link before
        // the news menu item is opened.
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun performClick(newsId: String) {
                deepLinksRepository.setItem(DeepLinkEntity(newsId, DeepLinkType.NEWS))
                drawerRepository.openMenuItem(MenuId.NEWS)
            }
        }, "news")

        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun performClick(tag: String) {
                // Uses a substring match on tags, unlike the exact match in setContent, so the
                // first modular item whose tag contains the given text wins. When nothing matches,
                // nothing opens.
                val gallery = news?.modularItems?.firstOrNull {
                    it.tag.orEmpty().contains(tag)
                }

                gallery?.let { openGallery(it, 0) }
            }
        }, "gallery")
    }

    /**
     * Takes the first configured category whose api value equals the tag and returns its value for
     * the current language, or an empty string.
     */
    private fun getCategoryText(tag: String) =
        configProvider.config.newsCategories.firstOrNull { it.api == tag }
            ?.localizedString?.getValue(settingsRepository.currentLanguage).orEmpty()

    private fun setContent(theNews: NewsEntity) {
        val document = Jsoup.parse(theNews.content ?: "")
        // Each <object> placeholder is resolved against the modular item whose tag exactly equals
        // its data-codename; placeholders with no match are left as they are.
        document.getElementsByTag("object").forEach { element ->
            val codename = element.attr("data-codename")
            val mediaEntity = theNews.modularItems?.firstOrNull {
                it.tag.orEmpty() == codename
            }

            if (mediaEntity?.type == MediaEntity.MediaType.HTML) {
                val html = mediaEntity.html.orEmpty()
                // Kotlin's dot does not match newlines, so this strips from "<script" to the last
                // ">" on that same line.
                val scriptText = Regex("<script(.+)>")
                val heightText = Regex("(height=\".*?\")")

                // Reads only the first height attribute, and only an all-digit value counts:
                // height="500" gives 500, while height="100%" leaves 0.
                val p = Pattern.compile("(height=\".*?\")")
                val m = p.matcher(html)
                var instagramTwitterHeight = 0
                if (m.find()) {
                    val group0 = m.group(0)
                    if (group0.matches(Regex("height=\"[0-9]+\"")))
                        instagramTwitterHeight = group0.replace("height=\"", "").replace("\"", "").toInt()
                }
                // process our html from here.
                if (codename == "cognito") {
                    element.replaceWith(Jsoup.parse(html).body())
                } else {
                    // Enlarges the embed by 10%, for example 500 becomes 550, and every height
                    // attribute in the HTML is then set to that one value.
                    val newHeight = (instagramTwitterHeight * 1.1).roundToInt()
                    if (newHeight > 0) {
                        element.append(html.replace(scriptText, "").replace(
                            heightText, "height=\"$newHeight\"")
                        )
                    } else {
                        // Without a numeric height, only literal height="100%" attributes are
                        // removed, and script tags are kept.
                        element.append(html.replace("height=\"100%\"", ""))
                    }
                }
            }

            if (mediaEntity?.type == MediaEntity.MediaType.NEWS)
                // Builds a tappable block whose id is the codeName, holding a localized read-also
                // label and the uppercased title, and wired to the "news" bridge.
                element.append(
                    "<div class=\"embeded_news\" id=\"${mediaEntity.codeName}\" onclick=\"news.performClick(this.id);\"> <div style=\"margin-top: 14px; margin-bottom: 16px;\">\n" +
                        "          <div style=\"height:1px; background-color:#33232323;\"/>\n" +
                        "          <p class=\"referenced_news read_also\">${context.getString(R.string.news_read_also)}</p>\n" +
                        "          <p class=\"referenced_news\">${mediaEntity.title?.uppercase(Locale.getDefault())}</p>\n" +
                        "          <div style=\"height:1px; background-color:#33232323;\"/>\n          </div> </div>"
                )

            if (mediaEntity?.type == MediaEntity.MediaType.GALLERY)
                // Gallery markup comes from getHtmlForGallery2, which receives the thumbnail, the
                // photos and the placeholder's codename.
                element.append(getHtmlForGallery2(mediaEntity.verticalThumbnail, mediaEntity.photos, codename))

            if (mediaEntity?.type == MediaEntity.MediaType.VIDEO) {
                element.append(
                    "<iframe src=\"https://geo.dailymotion.com/player/$PLAYER_ID.html?video=${mediaEntity.dailyMotionId}\"></iframe>"
                )
            }
        }

        document.getElementsByTag("a").forEach { element ->
            val attributeKey = element.attr("data-item-id")
            theNews.links?.get(attributeKey)?.let {
                if (it.type == "news") {
                    it.codeName
                }
            }
        }
        // The asset is placed before the body so that its styles apply to the rewritten document.
        val internetCSSStyle = context.readHtmlFromAssets("news_details_style.html")
        val content = "<html>$internetCSSStyle<body>$document</body> </html>"
        bindings.content.loadDataWithBaseURL(
            "https://embed.playbuzz.com.com", content, "text/html", "UTF-8", null
        )
    }

    /**
     * Records the gallery view in analytics before showing the dialog, and needs setup to have
     * stored fragmentManager.
     */
    private fun openGallery(gallery: MediaEntity, position: Int) {
        analytics.trackGalleryDetails(GallerySource.GALLERY, gallery)
        GalleryDialogFragment.newInstance(gallery, position).show(fragmentManager, GalleryDialogFragment.TAG)
    }

    /**
     * Every assignment, null included, runs updateUI; a null value leaves the current display
     * unchanged.
     */
    var news: NewsEntity? = null
        set(value) {
            field = value
            updateUI()
        }

    /**
     * Assigning details also assigns news, so updateUI runs, and then setContent runs again for
     * any non-null value, even when the content is empty.
     */
    var details: NewsEntity? = null
        set(value) {
            field = value
            news = value
            value?.let { setContent(it) }

        }
}
