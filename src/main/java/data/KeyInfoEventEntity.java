package data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored key info event: the key info it belongs to and the event as JSON.
 */
@Entity
public class KeyInfoEventEntity {

    @PrimaryKey(autoGenerate = true)
    public Long id;

    public String keyInfoId;

    public String event;
}
