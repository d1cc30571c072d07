package app.breeds;

// Scales numeric ids by a fixed factor so shared codes are not the raw ids.
public final class IdCodec {

    public static final IdCodec instance = new IdCodec();

    private IdCodec() {
    }

    /**
     * Round-trips only while raw stays within ±4740582; for example, 7 encodes to 3171.
     */
    public final int encode(int raw) {
        return raw * 453;
    }

    public final int decode(int token) {
        return token / 453;
    }

}
