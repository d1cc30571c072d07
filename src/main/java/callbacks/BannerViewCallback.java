package callbacks;

/** The bottom bar's tag-status banner, as the bar hands it to the banner view. */
public interface BannerViewCallback extends petmap.BannerCallback {
}
