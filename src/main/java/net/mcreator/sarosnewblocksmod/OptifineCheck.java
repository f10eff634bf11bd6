/*
 * At preInit, when Dateiverwaltung.opti is set and no jar with the required name prefix is found
 * in the mods folder under the working directory, opens an always-on-top Swing warning window. The
 * window offers one button that opens a download page in the browser and another that opens the
 * mods folder. The close button and the window's close action both call closeGUI, which calls
 * func_71400_g() on the Minecraft instance and then builds the window again.
 */
package net.mcreator.sarosnewblocksmod;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URI;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class OptifineCheck extends ElementsSarosNewBlocksModMod.ModElement {

	public OptifineCheck(ElementsSarosNewBlocksModMod instance) {
		super(instance, 327);
	}

	@Override
	public void init(FMLInitializationEvent event) {
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		if (Dateiverwaltung.opti) {
			if (!isOptiFineInstalled()) {
				openGUI();
			}
		}
	}

	private void openGUI() {
		JFrame frame = new JFrame("Du benötigst OptiFine");
		// Four rows hold the label and the three buttons; this layout is replaced below by one
		// with 10-pixel gaps.
		JPanel panel = new JPanel(new GridLayout(4, 1));

		JLabel warningLabel = new JLabel("Warnung: Du benötigst OptiFine für dieses Modpack");
		warningLabel.setFont(new Font("Roboto", Font.BOLD, 16));
		warningLabel.setForeground(Color.RED);
		warningLabel.setHorizontalAlignment(SwingConstants.CENTER);
		panel.add(warningLabel);

		JButton downloadButton = new JButton("Download");
		JButton modFolderButton = new JButton("Modordner");
		JButton closeButton = new JButton("Schließen");  // Button for closing

		// Set the font of the buttons to Roboto
		Font buttonFont = new Font("Roboto", Font.BOLD, 18);
		downloadButton.setFont(buttonFont);
		modFolderButton.setFont(buttonFont);
		closeButton.setFont(buttonFont);

		// Stack the rows in a grid with padding
		panel.setLayout(new GridLayout(4, 1, 10, 10));

		// The page opens in the default browser; any failure, such as a desktop with no browser
		// support, is only printed.
		downloadButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String optiFineDownloadLink = "https://optifine.net/adloadx?f=OptiFine_1.12.2_HD_U_G5.jar";
				try {
					Desktop.getDesktop().browse(new URI(optiFineDownloadLink));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});

		modFolderButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					// The path is built from user.dir, the same folder isOptiFineInstalled scans,
					// so the button opens the folder that was checked.
					Desktop.getDesktop().open(new File(System.getProperty("user.dir") + "/mods"));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});

		closeButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				closeGUI();
			}
		});

		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				closeGUI();
			}
		});

		panel.add(warningLabel);
		panel.add(downloadButton);
		panel.add(modFolderButton);
		panel.add(closeButton);

		frame.add(panel);
		frame.setPreferredSize(new Dimension(500, 300));
		frame.pack();
		frame.setLocationRelativeTo(null);  // Center the frame on the screen
		// DISPOSE_ON_CLOSE removes this frame after windowClosing runs, while the listener above
		// has already built a new one through closeGUI.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Keeps the warning above the game window.
		frame.setAlwaysOnTop(true);
		frame.setVisible(true);
	}

	private void closeGUI() {
		// Minecraft schließen und GUI erneut öffnen
		Minecraft.func_71410_x().func_71400_g();
		openGUI();
	}

	private boolean isOptiFineInstalled() {
		// A missing mods folder makes listFiles return null, which counts as not installed.
		File modsFolder = new File(System.getProperty("user.dir") + "/mods");
		File[] files = modsFolder.listFiles();
		if (files != null) {
			for (File file : files) {
				// A match needs a regular file whose name starts with the exact, case-sensitive
				// prefix and ends with .jar.
				if (file.isFile() && file.getName().startsWith("OptiFine") && file.getName().endsWith(".jar")) {
					return true; // OptiFine found
				}
			}
		}
		return false; // OptiFine not found
	}
}
