package app.di2;

import ralbevia.endsearch.RalbeViaEndSearchFragment;

public interface RalbeViaEndSearchFragmentSubcomponent
        extends ww.b_2<RalbeViaEndSearchFragment> {
    abstract class Factory extends ww.b_2.a_2<RalbeViaEndSearchFragment> {
    }
}
