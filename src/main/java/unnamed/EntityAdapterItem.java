/*
 * EntityAdapterBase subclass whose success handler casts the entity to EmptyEntity and does
 * nothing else with it.
 */
package unnamed;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.EmptyEntity;

public final class EntityAdapterItem extends EntityAdapterBase {
    public EntityAdapterItem(int i) {
        super(i);
    }

    @Override
    public final void onSuccess(BaseEntity<?> baseEntity) {
        // The cast throws ClassCastException if any other entity type arrives here.
        EmptyEntity emptyEntity = (EmptyEntity) baseEntity;
    }
}
