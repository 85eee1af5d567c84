/* Stand-in for the Minecraft 1.7.10 Forge dedicated server: the host's part and no more. It loads Border Control
   as FML does, with config/ as the config folder, then reads console lines until the input ends: "join NAME" logs
   player NAME in; any other line (a leading / optional) runs that server command, the console as its sender. */
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class MinecraftServer implements ICommandSender {
    private final Map<String, CommandBase> commands = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Configurator.setRootLevel(Level.INFO);
        MinecraftServer server = new MinecraftServer();
        server.load(Class.forName("xyz.dravilia.bordercontrol.BorderControl"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            server.run(line.trim().replaceFirst("^/", "").split(" +"));
        }
    }

    // Creates the mod, sets its @Mod.Instance field, and calls its @Mod.EventHandler methods in FML's order
    private void load(Class<?> modClass) throws ReflectiveOperationException {
        Object mod = modClass.newInstance();
        for (Field field : modClass.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            }
        }
        Object[] events = {new FMLPreInitializationEvent(modClass.getAnnotation(Mod.class).modid(), new File("config")),
                new FMLInitializationEvent(), new FMLPostInitializationEvent(), new FMLServerStartingEvent(commands),
                new FMLServerStartedEvent()};
        for (Object event : events) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(mod, event);
                }
            }
        }
    }

    private void run(String[] words) {
        CommandBase command = commands.get(words[0]);
        if (words[0].equals("join") && words.length == 2) {
            EntityPlayerMP player = new EntityPlayerMP(words[1]);
            FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
            String kick = player.field_71135_a.kickMessage;
            System.out.println(words[1] + (kick == null ? " stayed" : " was kicked: " + kick));
        } else if (command == null) {
            System.out.println("Unknown command: " + words[0]);
        } else if (command.func_71519_b(this)) {
            command.func_71515_b(this, Arrays.copyOfRange(words, 1, words.length));
        } else {
            System.out.println("You do not have permission to use this command.");
        }
    }

    @Override
    public void func_145747_a(ChatComponentText message) {
        // Prints to standard output; Minecraft's server logs the message instead.
        System.out.println(message);
    }

    // The console holds every permission level
    @Override
    public boolean func_70003_b(int level, String command) {
        return true;
    }
}
