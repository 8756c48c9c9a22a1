/*
 * Loads one resource, identified by id and theme, through a ResourceOpener held as the model,
 * hands the result to a callback and keeps it so cleanup can close it. The opener also decides the
 * reported data class, and the source is always LOCAL.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public final class ResourceDrawableFetcher implements DataFetcher {
    public final int resId;
    public final Resources.Theme theme;
    public final Resources resources;
    public final Object model;
    public Object loadedData;

    public ResourceDrawableFetcher(Resources.Theme theme, Resources resources, ResourceOpener model, int resId) {
        this.theme = theme;
        this.resources = resources;
        this.model = model;
        this.resId = resId;
    }

    @Override
    public Class getDataClass() {
        return ((ResourceOpener) model).getDataClass();
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void cleanup() {
        // Only data from a successful load is closed, and an IOException while closing is ignored.
        if (loadedData != null) {
            try {
                ((ResourceOpener) model).close(loadedData);
            } catch (IOException ignored) {

            }
        }
    }

    @Override
    public void loadData(TaskPriority priority, ResultCallback2 result) {
        try {
            Object data = ((ResourceOpener) model).open(resources, resId, theme);
            loadedData = data;
            result.onSuccess(data);
        } catch (Resources.NotFoundException e) {
            // A missing resource is reported through onFailure; other exceptions from open
            // propagate to the caller.
            result.onFailure(e);
        }
    }
}
