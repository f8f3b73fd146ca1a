package app.rennevo;

import com.gallaren.sekeh.model.generals.ResponseModel;

/**
 * Pelrorex command transfer response model
 */
internal class PelrorexTransferResponse : ResponseModel()
