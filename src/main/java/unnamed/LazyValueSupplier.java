/*
 * Deferred value whose invoke result depends on kind, which each constructor sets. The first
 * constructor leads to a build of serial descriptors. The second passes its connection, count and
 * list to Http2Connection.m and returns the result.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

import okhttp3.internal.http2.Http2Connection;

public final class LazyValueSupplier implements Function0 {

	public final int kind;
	public final int count;
	public final Object first;
	public final Object second;

	public LazyValueSupplier(int count, String name, NamedSerialDescriptor serialDescriptor) {
		this.kind = 0;
		this.count = count;
		this.first = name;
		this.second = serialDescriptor;
	}
	public LazyValueSupplier(Http2Connection pingListener, int pings, List settings) {
        this.kind = 1;
        this.first = pingListener;
        this.count = pings;
        this.second = settings;
    }


	@Override
	public final Object invoke() {
		switch (this.kind){
			case 0:
				// Builds one descriptor per element, named name + '.' + element name: name "Color"
				// with elements "RED" and "GREEN" and count 2 gives "Color.RED" and "Color.GREEN".
				// elementNames needs at least count entries.
				SerialDescriptor[] sDescriptorArr = new SerialDescriptor[this.count];
				for (int i = 0; i < this.count; i++) {
					sDescriptorArr[i] = AppFlags.buildSerialDescriptor(((String)this.first) + '.' + ((NamedSerialDescriptor)this.second).elementNames[i], UnitSerializer.kind, new SerialDescriptor[0]);
				}
				return sDescriptorArr;
			default:
				return Http2Connection.m((Http2Connection)this.first, this.count, (List)this.second);
		}
	}
}
