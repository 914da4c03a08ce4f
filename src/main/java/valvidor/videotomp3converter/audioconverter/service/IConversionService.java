package valvidor.videotomp3converter.audioconverter.service;

import android.os.RemoteException;

public interface IConversionService {
    /** The last conversion's output file, or "try again" when it failed. */
    String getOutputPath() throws RemoteException;
}
