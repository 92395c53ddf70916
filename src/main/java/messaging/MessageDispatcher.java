package messaging;

import vdp.VdpMetadata;

/**
 * Keeps the metadata of the vehicle data packages sent on, so that a later confirmation can be matched to it.
 */
public interface MessageDispatcher {

    VdpMetadata find(String expectedVpcAtc, boolean isRecovery, String subjectId);

    void delete(VdpMetadata metadata);

    void save(VdpMetadata vdpMetadata);

    /**
     * Hands on the metadata of a package just sent: it is kept until its confirmation comes.
     */
    default void dispatch(VdpMetadata vdpMetadata) {
        save(vdpMetadata);
    }
}
