/*
 * Drives the voice assistant from home's floating button through Robolectric. Each test stubs the
 * microphone through ShadowAudioRecord, primes or routes the host's server, and taps record in the
 * newest dialog. It then checks what the screens show and which activity home starts. A second of
 * tone must lead to the card balance screen. Pure silence, or a transfer reply that holds an
 * amount but no card fields, must start nothing.
 */
package com.gallaren.sekeh.dialogs;

import android.app.Activity;
import android.app.Dialog;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.card.balance.StatmentInquiryActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testing.Screens.*;

/** Job voice-assistant: a spoken request is recorded and sent; the server's answer is shown and its service opens. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void spokenCardBalanceRequestOpensCardBalance() {
        microphone();
        // Every media source the app plays gets a 1000 ms duration and no preparation delay, so
        // any sound the assistant plays can prepare under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The server is primed to take the recording as this phrase, and the wait below expects it
        // echoed on screen.
        host.server.bank().services().hear("show my card balance");
        Activity home = home(host, PHONE);
        tap(home, R.id.floating_voice);
        // The assistant is shown as a plain Dialog, so it is reached through ShadowDialog rather
        // than the fragment manager.
        Dialog assistant = ShadowDialog.getLatestDialog();
        assistant.findViewById(R.id.btn_record).performClick();

        // Waits until the recording has reached the assistant path before looking at the screen.
        waitFor(() -> paths(host).contains("v1/roham/voiceAssistant"));
        waitFor(home, () -> shows(home, "show my card balance") && shows(home, "Opening Card balance"));
        // next waits for home to start an activity and opens it, and the class check shows the
        // reply was routed to card balance.
        Activity balance = next(home);
        assertEquals(StatmentInquiryActivity.class, balance.getClass());
    }

    @Test
    public void silentRecordingShowsTheServersMessageAndOpensNothing() {
        // A microphone that only returns zero samples, while reporting every read as full.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (byte) 0);
                return size;
            }
        });
        // The server is primed as in the first test, so only the silent audio differs.
        host.server.bank().services().hear("show my card balance");
        Activity home = home(host, PHONE);
        tap(home, R.id.floating_voice);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_record).performClick();
        waitFor(home, () -> shows(home, "Nothing was heard"));
        // Gives a delayed launch 2.5 s to happen. started then drains home's started intents and
        // must find none naming a component.
        idle(2500);
        assertNull(started(home));
    }

    @Test
    public void transferReplyWithoutCardsOrTransferDetailsOpensNothing() {
        microphone();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Answers the assistant path with a fixed MONEY_TRANSFER reply that holds only messages
        // and an amount, no card or destination fields.
        host.server.route("v1/roham/voiceAssistant", false, request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("originalMessage", "transfer money");
            reply.addProperty("welcomeMessage", "Which card should the money go to?");
            reply.addProperty("clientCommand", "MONEY_TRANSFER");
            reply.addProperty("amount", 150000);
            return reply;
        });
        Activity home = home(host, PHONE);
        tap(home, R.id.floating_voice);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_record).performClick();
        waitFor(home, () -> shows(home, "Which card should the money go to?"));
        idle(2500);
        assertNull(started(home));
    }

    /** The user speaks for a second, then is quiet: 16-bit samples as the microphone gives them. */
    private static void microphone() {
        // A one-element array is a counter the anonymous source can change. It persists across
        // reads, so the tone spans 44100 samples in total however the reads are sized.
        long[] given = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Zeroing first makes everything after the first second silence.
                Arrays.fill(data, offset, offset + size, (byte) 0);
                // Steps two bytes per sample. The i + 1 bound keeps an odd trailing byte from
                // being half written, so it stays zero.
                for (int i = offset; i + 1 < offset + size && given[0] < 44100; i += 2, given[0]++) {
                    // A 440 Hz sine at 44100 samples a second with peak 8000. For example, sample
                    // 25 gives angle 25 * 2π * 440 / 44100 ≈ 1.567, which yields about 7999.
                    short sample = (short) (8000 * Math.sin(given[0] * 2 * Math.PI * 440 / 44100));
                    // The sample is little-endian, low byte first, so 8000 (0x1F40) is written as
                    // 0x40 then 0x1F.
                    data[i] = (byte) sample;
                    data[i + 1] = (byte) (sample >> 8);
                }
                return size;
            }
        });
    }
}
