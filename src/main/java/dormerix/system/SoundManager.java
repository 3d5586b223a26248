/*
 * Plays one looping MIDI track at a time through the MIDP media API, loading each resource stream
 * with f._m. The enabled flag gates only play, and stop or release closes and drops the current
 * Player. The static volume is shared by all instances and is applied each time playback starts.
 */
package dormerix.system;

import dormerix.e.f;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundManager {
   private static String[] sounds = new String[]{"/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid", "/skijump.mid"};
   private static String[] associatesounds = new String[]{"/crowd_1.wav", "/snow_skate_1.wav", "/snow_skate_2.wav", "/beep_start_1.wav", "/beep_start_2.wav"};
   private static boolean[] playonce = new boolean[]{true, true, true, true};
   private Player player;
   private boolean enabled = true;
   private static int defaultVolume = 50;
   /**
    * Applied only when play starts a track, so a change takes effect on the next play;
    * VolumeControl levels run from 0 to 100.
    */
   public static int volume = 50;

   public SoundManager() {
      this.enabled = true;
   }

   public final void enable() {
      this.enabled = true;
   }

   public final void disable() {
      this.enabled = false;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Only one Player is held; any previous one is stopped and closed before the next is created. Every file
    * is opened as MIDI.
    */
   public final void play(String soundName) {
	   // Returning here skips the stop below, so a track that is already playing keeps going after
	   // disable.
	   if (!enabled) return;
	   System.out.println("SOUND TO LAUNCH: " + soundName);

	   try {
		   System.out.println("SOUND NAME: " + soundName);
		   if (player != null) {
			   player.stop();
			   player.close();
			   player = null;
		   }
		   
		   player = Manager.createPlayer(f._m(getClass(), soundName), "audio/midi");
		   // A loop count of -1 repeats the track until stop or the next play closes the player.
		   player.setLoopCount(-1);
	       player.start();
	       
	       VolumeControl vtVolume;
	       // getControl returns null when the player offers no volume control, and the level is
	       // then left as it is.
	       if ((vtVolume = (VolumeControl) player.getControl("VolumeControl")) != null) {
	           vtVolume.setLevel(volume);
	       }
	   } catch (Exception e) {
		   e.printStackTrace();
		   // Any failure while opening, starting or setting the volume is printed and passed to
		   // dormerix.a.f.a with code 2.
		   dormerix.a.f.a(2,"Playing mid failed");
	   }
   }

   /**
    * Does nothing when no player is held; if stop or close throws, the exception is swallowed and
    * the reference is kept.
    */
   public final void stop() {
      try {
         if (this.player != null) {
            this.player.stop();
            this.player.close();
            this.player = null;
            return;
         }
      } catch (Exception e) {
         return;
      }
   }

   public final void release() {
      this.stop();
   }

   public final boolean supportsMixing() {
      try {
         // System.getProperty returns null when the property is absent, and the
         // NullPointerException from compareTo is caught, giving false.
         if (System.getProperty("supports.mixing").compareTo("true") == 0) {
        	 return true;
         }
      } catch (Exception e) {
         return false;
      }
	return false;
   }
   

}
