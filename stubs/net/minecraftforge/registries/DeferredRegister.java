// Stand-in for Forge's DeferredRegister: handed a bus, it registers its entries then and there.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String namespace;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // Duplicate names overwrite here; Forge throws.
        entries.put(name, supplier);
        // Empty; Forge's RegistryObject later yields the registered entry.
        return new RegistryObject<>();
    }

    public void register(IEventBus bus) {
        entries.forEach((name, supplier) -> registry.register(new ResourceLocation(namespace, name), supplier.get()));
    }
}
