// Stand-in for Forge's SimpleChannel (the real one is not served here): a loopback between this host's client and its server.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Stands in for Forge's channel as an in-process loopback: a send encodes the message, then at
 * once decodes it and calls the registered handler on the calling thread, instead of sending
 * packets over a network connection.
 */
public class SimpleChannel {
    public final ResourceLocation name;
    public final Map<Integer, MessageBuilder<?>> messages = new TreeMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) {
        return new MessageBuilder<>(this, type, id);
    }

    /** Reaches the server from the local client; nothing when the client is in no world. */
    public <M> void sendToServer(M message) {
        ServerPlayer sender = Minecraft.m_91087_().connection;
        if (sender != null) deliver(message, sender);
    }

    /** PLAYER: reaches that player's client, which here is only the local client. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Forge's PLAYER target reaches any connected player's client; here only the local client
        // can receive, and any other player gets nothing.
        if (target.player() != null && target.player() == Minecraft.m_91087_().connection) deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        MessageBuilder<M> out = (MessageBuilder<M>) messages.values().stream()
                .filter(m -> m.type == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(out.id);
        out.encoder.accept(message, buf);
        messages.get((int) buf.readByte()).receive(buf, new NetworkEvent.Context(sender));
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        public final Class<M> type;
        public final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id) {
            this.channel = channel;
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.messages.put(id, this);
        }

        private void receive(FriendlyByteBuf buf, NetworkEvent.Context context) {
            consumer.accept(decoder.apply(buf), () -> context);
        }
    }
}
