/*
 * Lists the cat breeds the app can name, each paired with the Android string resource that holds
 * its display text, with OTHER as a catch-all. The constants are declared in alphabetical order
 * apart from OTHER, and a cached entries list exposes them in that same order. Callers get the
 * text by resolving getNameResId through Android resources; the enum itself holds no text.
 */
package app.breeds;

import com.bralator.melmeno.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CatBreed {

    /**
     * ordinal() follows declaration order, so ABYSSINIAN is 0 and OTHER, the 93rd constant, is 92.
     * Inserting a breed at its alphabetical place shifts the ordinal and the entries index of
     * every constant after it, so anything that relies on those numbers changes too.
     */
    ABYSSINIAN(R.string.cat_breed_abyssinian),
    AEGEAN_CAT(R.string.cat_breed_aegean_cat),
    AMERICAN_BOBTAIL(R.string.cat_breed_american_bobtail),
    AMERICAN_CURL(R.string.cat_breed_american_curl),
    AMERICAN_POLYDACTYL(R.string.cat_breed_american_polydactyl),
    AMERICAN_SHORTHAIR(R.string.cat_breed_american_shorthair),
    AMERICAN_WIREHAIR(R.string.cat_breed_american_wirehair),
    ARABIAN_MAU(R.string.cat_breed_arabian_mau),
    ASIAN_CAT(R.string.cat_breed_asian_cat),
    ASIAN_SEMI_LONGHAIR(R.string.cat_breed_asian_semi_longhair),
    AUSTRALIAN_MIST(R.string.cat_breed_australian_mist),
    BALINESE(R.string.cat_breed_balinese),
    BAMBINO(R.string.cat_breed_bambino),
    BENGAL(R.string.cat_breed_bengal),
    BIRMAN(R.string.cat_breed_birman),
    BOMBAY(R.string.cat_breed_bombay),
    BRAZILIAN_SHORTHAIR(R.string.cat_breed_brazilian_shorthair),
    BRITISH_LONGHAIR(R.string.cat_breed_british_longhair),
    BRITISH_SHORTHAIR(R.string.cat_breed_british_shorthair),
    BURMESE(R.string.cat_breed_burmese),
    BURMILLA(R.string.cat_breed_burmilla),
    CALIFORNIA_SPANGLED_CAT(R.string.cat_breed_california_spangled_cat),
    CHANTILLY_OR_TIFFANY(R.string.cat_breed_chantilly_or_tiffany),
    CHARTREUX(R.string.cat_breed_chartreux),
    CHAUSIE(R.string.cat_breed_chausie),
    CHEETOH(R.string.cat_breed_cheetoh),
    CHESHIRE_CAT(R.string.cat_breed_cheshire_cat),
    COLORPOINT_SHORTHAIR(R.string.cat_breed_colorpoint_shorthair),
    CORNISH_REX(R.string.cat_breed_cornish_rex),
    CYMRIC(R.string.cat_breed_cymric),
    CYPRUS_CAT(R.string.cat_breed_cyprus_cat),
    DEVON_REX(R.string.cat_breed_devon_rex),
    DONSKOY_OR_DON_SPHYNX(R.string.cat_breed_donskoy_or_don_sphynx),
    DRAGON_LI(R.string.cat_breed_dragon_li),
    DWELF(R.string.cat_breed_dwelf),
    EGYPTIAN_MAU(R.string.cat_breed_egyptian_mau),
    EUROPEAN_SHORTHAIR(R.string.cat_breed_european_shorthair),
    EXOTIC_SHORTHAIR(R.string.cat_breed_exotic_shorthair),
    GERMAN_REX(R.string.cat_breed_german_rex),
    HAVANA_BROWN(R.string.cat_breed_havana_brown),
    HIGHLANDER(R.string.cat_breed_highlander),
    HIMALAYAN_OR_COLORPOINT_PERSIAN(R.string.cat_breed_himalayan_or_colorpoint_persian),
    JAPANESE_BOBTAIL(R.string.cat_breed_japanese_bobtail),
    JAVANESE(R.string.cat_breed_javanese),
    KHAO_MANEE(R.string.cat_breed_khao_manee),
    KORAT(R.string.cat_breed_korat),
    KORN_JA(R.string.cat_breed_korn_ja),
    KURILIAN_BOBTAIL(R.string.cat_breed_kurilian_bobtail),
    LAPERM(R.string.cat_breed_laperm),
    MAINE_COON(R.string.cat_breed_maine_coon),
    MANX(R.string.cat_breed_manx),
    MEKONG_BOBTAIL(R.string.cat_breed_mekong_bobtail),
    MINSKIN(R.string.cat_breed_minskin),
    MUNCHKIN(R.string.cat_breed_munchkin),
    NAPOLEON(R.string.cat_breed_napoleon),
    NEBELUNG(R.string.cat_breed_nebelung),
    NORWEGIAN_FOREST_CAT(R.string.cat_breed_norwegian_forest_cat),
    OCICAT(R.string.cat_breed_ocicat),
    OJOS_AZULES(R.string.cat_breed_ojos_azules),
    OREGON_REX(R.string.cat_breed_oregon_rex),
    ORIENTAL_BICOLOR(R.string.cat_breed_oriental_bicolor),
    ORIENTAL_LONGHAIR(R.string.cat_breed_oriental_longhair),
    ORIENTAL_SHORTHAIR(R.string.cat_breed_oriental_shorthair),
    PERSIAN(R.string.cat_breed_persian),
    PETERBALD(R.string.cat_breed_peterbald),
    PIXIE_BOB(R.string.cat_breed_pixie_bob),
    RAGAMUFFIN(R.string.cat_breed_ragamuffin),
    RAGDOLL(R.string.cat_breed_ragdoll),
    RUSSIAN_BLACK__WHITE_OR_TABBY(R.string.cat_breed_russian_black__white_or_tabby),
    RUSSIAN_BLUE(R.string.cat_breed_russian_blue),
    SAM_SAWET(R.string.cat_breed_sam_sawet),
    SAVANNAH(R.string.cat_breed_savannah),
    SCOTTISH_FOLD(R.string.cat_breed_scottish_fold),
    SELKIRK_REX(R.string.cat_breed_selkirk_rex),
    SERENGETI_CAT(R.string.cat_breed_serengeti_cat),
    SERRADE_PETIT(R.string.cat_breed_serrade_petit),
    SIAMESE(R.string.cat_breed_siamese),
    SIBERIAN(R.string.cat_breed_siberian),
    SINGAPURA(R.string.cat_breed_singapura),
    SNOWSHOE(R.string.cat_breed_snowshoe),
    SOKOKE(R.string.cat_breed_sokoke),
    SOMALI(R.string.cat_breed_somali),
    SPHYNX(R.string.cat_breed_sphynx),
    SWEDISH_FOREST_CAT(R.string.cat_breed_swedish_forest_cat),
    TABBY(R.string.cat_breed_tabby),
    THAI(R.string.cat_breed_thai),
    TONKINESE(R.string.cat_breed_tonkinese),
    TOYGER(R.string.cat_breed_toyger),
    TURKISH_ANGORA(R.string.cat_breed_turkish_angora),
    TURKISH_VAN(R.string.cat_breed_turkish_van),
    UKRAINIAN_LEVKOY(R.string.cat_breed_ukrainian_levkoy),
    YORK_CHOCOLATE_CAT(R.string.cat_breed_york_chocolate_cat),
    /**
     * OTHER is declared last, so it comes after every named breed in both getEntries and values().
     */
    OTHER(R.string.cat_breed_other);

    /**
     * Built once when the enum class loads, from a single values() call. values() returns a fresh
     * array clone on each call, while this list is shared and read-only, so getEntries costs
     * nothing per call.
     */
    private static final EnumEntries<CatBreed> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * An Android R.string resource id, fixed per constant; it is an int handle that must be
     * resolved against the app's resources to get the localized name.
     */
    private final int nameResId;

    CatBreed(int nameResId) {
        this.nameResId = nameResId;
    }

    /**
     * Returns the same cached instance on each call, holding the constants in declaration order.
     */
    public static EnumEntries<CatBreed> getEntries() {
        return $ENTRIES;
    }

    public final int getNameResId() {
        return nameResId;
    }
}
