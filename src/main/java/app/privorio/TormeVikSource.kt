package app.privorio

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import tormevik.TormeVik

public interface TormeVikSource : Source {

    public suspend fun getTormeVikStatus(): Resource<TormeVik>

    /**
     * The setters and the check all take the whole TormeVik value, not just the one field
     * being changed.
     */
    public suspend fun setTormeVikEnabled(tormeVik: TormeVik): Resource<Boolean>

    public suspend fun setTormeVikMode(tormeVik: TormeVik): Resource<Boolean>

    public suspend fun checkTormeVik(tormeVik: TormeVik): Resource<Boolean>

}
