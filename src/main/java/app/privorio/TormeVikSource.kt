package app.privorio

import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source
import tormevik.TormeVik

public interface TormeVikSource : Source {

    public suspend fun getTormeVikDetails(): Resource<TormeVik>

    /**
     * The save, update and disable calls all take the whole TormeVik value, not just the one field
     * being changed.
     */
    public suspend fun saveTormeVik(tormeVik: TormeVik): Resource<Boolean>

    public suspend fun updateTormeVik(tormeVik: TormeVik): Resource<Boolean>

    public suspend fun disableTormeVik(tormeVik: TormeVik): Resource<Boolean>

}
