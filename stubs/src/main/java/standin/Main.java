// Stand-in host: the start; boots the game with the player Dev, then reads "/<command>" and "tick <n>" lines.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Ticks only on tick lines, one by default, where Minecraft's server ticks itself twenty times a
 * second.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        List<String> chat = Host.player().chat;
        int shown = 0;
        System.out.println("Dev joined. Type /<command> or tick <n>.");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            line = line.trim();
            if (line.startsWith("/")) Host.command(Host.player(), line.substring(1));
            else if (line.matches("tick( \\d+)?")) Host.tick(line.length() > 5 ? Integer.parseInt(line.substring(5)) : 1);
            else if (!line.isEmpty()) System.out.println("Type /<command> or tick <n>.");
            for (; shown < chat.size(); shown++) System.out.println(chat.get(shown));
        }
    }
}
