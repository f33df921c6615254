/*
 * Stand-in for libdmf.so, the outside data-flow generator (DMF) that DMFTestExecutor runs as a
 * program from the app's native library folder (DMFTaskConfig.toCommandLine); it can't be had, so
 * this small replacement is written from the executor's side. build/native.sh builds it into
 * target/native/libdmf.so.
 *
 * Each argument is one flow:
 *   flow<N>_<index>_<twamp>_<transactionCount>_<transactionRate>_<packetSize>_<segmentSize>_
 *   <hostExpRatio>_<localPort>_<remotePort>_<remoteHost>_<estStats>_<sampleRate>_<estClockScrew>_<durationMs>
 * The flows run at once, for real, against a UDP echo peer at remoteHost:remotePort (the media server
 * stand-in's echo port): each transaction is one datagram of packetSize bytes, sent from localPort
 * (0 = any) and stamped with its flow, sequence number and send time, transactionRate times a second
 * until transactionCount is reached (0 = no limit) or the duration ends; answers are awaited up to a
 * second after the last send. The echoes give the round-trip delays; an echo returns no far-end time,
 * so the one-way delay is half the round trip; with estStats the estimates add estClockScrew.
 * Delays are in ms, throughputs in bit/s. segmentSize, hostExpRatio and sampleRate are not used.
 *
 * Output, one line per flow in the form the executor parses into FlowStats:
 *   results=FLOW_ID=<index>;trafficType=udp;...;OM_DATAGEN_MSG_COUNT=<sent>;...
 * or error=<text> for a flow that cannot run.
 */
#include <arpa/inet.h>
#include <errno.h>
#include <math.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <time.h>
#include <unistd.h>

#define MAGIC 0x444d4631u /* "DMF1" */
#define HEADER 20         /* magic, flow, sequence (4 bytes each), send time in us (8) */

struct flow {
    int index, twamp, est, clock_skew, local_port, remote_port;
    long count, packet, duration_ms, max_tx;
    double rate;
    char host[256], error[512], src[INET6_ADDRSTRLEN], dst[INET6_ADDRSTRLEN], uuid[37];
    int src_port;
    long sent, received, duplicates, sent_bytes, received_bytes;
    double elapsed_ms, *rtd; /* one round-trip delay (ms) per answered transaction */
    unsigned char *seen;
};

static double now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec * 1e3 + t.tv_nsec / 1e6;
}

/* Splits the argument at '_': ten fields in front, four behind, the host (which may hold '_') between. */
static int parse_flow(const char *arg, struct flow *f) {
    char copy[1024], *tok[64];
    int n = 0;
    snprintf(copy, sizeof copy, "%s", arg);
    for (char *save, *t = strtok_r(copy, "_", &save); t && n < 64; t = strtok_r(NULL, "_", &save))
        tok[n++] = t;
    if (n < 15)
        return -1;
    f->index = atoi(tok[1]);
    f->twamp = strcmp(tok[2], "true") == 0;
    f->count = atol(tok[3]);
    f->rate = atof(tok[4]);
    f->packet = atol(tok[5]);
    f->local_port = atoi(tok[8]);
    f->remote_port = atoi(tok[9]);
    f->host[0] = 0;
    for (int i = 10; i < n - 4; i++) {
        if (i > 10)
            strncat(f->host, "_", sizeof f->host - strlen(f->host) - 1);
        strncat(f->host, tok[i], sizeof f->host - strlen(f->host) - 1);
    }
    f->est = strcmp(tok[n - 4], "true") == 0;
    f->clock_skew = atoi(tok[n - 2]);
    f->duration_ms = atol(tok[n - 1]);
    if (f->rate <= 0)
        f->rate = 1;
    if (f->packet < HEADER)
        f->packet = HEADER;
    f->max_tx = f->count > 0 ? f->count : (long) (f->rate * f->duration_ms / 1000.0) + 1;
    return f->count > 0 || f->duration_ms > 0 ? 0 : -1;
}

static void put32(unsigned char *p, uint32_t v) { v = htonl(v); memcpy(p, &v, 4); }
static uint32_t get32(const unsigned char *p) { uint32_t v; memcpy(&v, p, 4); return ntohl(v); }

static void *run_flow(void *arg) {
    struct flow *f = arg;
    struct addrinfo hints = {0}, *ai;
    char port[16];
    hints.ai_socktype = SOCK_DGRAM;
    snprintf(port, sizeof port, "%d", f->remote_port);
    int rc = getaddrinfo(f->host, port, &hints, &ai);
    if (rc != 0) {
        snprintf(f->error, sizeof f->error, "flow %d: cannot resolve %s: %s", f->index, f->host, gai_strerror(rc));
        return NULL;
    }
    int s = socket(ai->ai_family, SOCK_DGRAM, 0);
    struct sockaddr_storage local = {0};
    socklen_t len = ai->ai_addrlen;
    local.ss_family = ai->ai_family;
    if (ai->ai_family == AF_INET)
        ((struct sockaddr_in *) &local)->sin_port = htons(f->local_port);
    else
        ((struct sockaddr_in6 *) &local)->sin6_port = htons(f->local_port);
    if (s < 0 || bind(s, (struct sockaddr *) &local, len) < 0 || connect(s, ai->ai_addr, ai->ai_addrlen) < 0) {
        snprintf(f->error, sizeof f->error, "flow %d: cannot open port %d to %s:%d: %s", f->index, f->local_port, f->host,
                 f->remote_port, strerror(errno));
        freeaddrinfo(ai);
        if (s >= 0)
            close(s);
        return NULL;
    }
    getnameinfo(ai->ai_addr, ai->ai_addrlen, f->dst, sizeof f->dst, NULL, 0, NI_NUMERICHOST);
    freeaddrinfo(ai);
    getsockname(s, (struct sockaddr *) &local, &len);
    getnameinfo((struct sockaddr *) &local, len, f->src, sizeof f->src, port, sizeof port, NI_NUMERICHOST | NI_NUMERICSERV);
    f->src_port = atoi(port);

    unsigned char *out = calloc(f->packet, 1), in[65536];
    f->rtd = calloc(f->max_tx, sizeof *f->rtd);
    f->seen = calloc(f->max_tx, 1);
    double start = now_ms(), next = start, last = start, stop_wait = 0;
    double end_sending = f->duration_ms > 0 ? start + f->duration_ms : INFINITY;
    for (;;) {
        double t = now_ms();
        int sending = f->sent < f->max_tx && t < end_sending;
        if (!sending) {
            if (stop_wait == 0)
                stop_wait = t + 1000;
            if (f->received >= f->sent || t >= stop_wait)
                break;
        }
        if (sending && t >= next) {
            uint64_t us = (uint64_t) (t * 1000);
            put32(out, MAGIC);
            put32(out + 4, f->index);
            put32(out + 8, f->sent);
            put32(out + 12, us >> 32);
            put32(out + 16, (uint32_t) us);
            if (send(s, out, f->packet, 0) == f->packet) {
                f->sent++;
                f->sent_bytes += f->packet;
                last = t;
            }
            next += 1000.0 / f->rate;
            continue;
        }
        double wait = (sending ? next : stop_wait) - t;
        struct pollfd p = {s, POLLIN, 0};
        if (poll(&p, 1, wait > 0 ? (int) ceil(wait) : 0) <= 0)
            continue;
        ssize_t n = recv(s, in, sizeof in, 0);
        if (n < 0 && errno == ECONNREFUSED) {
            snprintf(f->error, sizeof f->error, "flow %d: no peer answers at %s:%d", f->index, f->host, f->remote_port);
            break;
        }
        if (n < HEADER || get32(in) != MAGIC || (int) get32(in + 4) != f->index)
            continue;
        uint32_t seq = get32(in + 8);
        if (seq >= (uint32_t) f->sent)
            continue;
        if (f->seen[seq]) {
            f->duplicates++;
            continue;
        }
        double r = now_ms();
        uint64_t us = ((uint64_t) get32(in + 12) << 32) | get32(in + 16);
        f->seen[seq] = 1;
        f->rtd[f->received++] = r - us / 1000.0;
        f->received_bytes += n;
        last = r;
    }
    f->elapsed_ms = last - start;
    close(s);
    free(out);
    return NULL;
}

static int by_value(const void *a, const void *b) {
    double x = *(const double *) a, y = *(const double *) b;
    return x < y ? -1 : x > y;
}

/* count, mean, min, max, 99% confidence half-width, 90th and 98th percentiles, median, deviation of
   the n sorted delays v, each multiplied by scale and offset by add, printed under the given keys. */
static void print_stats(const double *v, long n, double scale, double add, const char *const keys[9]) {
    double sum = 0, sq = 0, mean, sd;
    for (long i = 0; i < n; i++)
        sum += v[i] * scale + add;
    mean = n ? sum / n : 0;
    for (long i = 0; i < n; i++)
        sq += (v[i] * scale + add - mean) * (v[i] * scale + add - mean);
    sd = n > 1 ? sqrt(sq / (n - 1)) : 0;
#define AT(p) (n ? v[(long) ceil((p) * n) - 1 < 0 ? 0 : (long) ceil((p) * n) - 1] * scale + add : 0)
    double values[9] = {n, mean, AT(0), AT(1.0), n ? 2.576 * sd / sqrt(n) : 0, AT(0.9), AT(0.98), AT(0.5), sd};
#undef AT
    for (int i = 0; i < 9; i++)
        printf(";%s=%lld", keys[i], llround(values[i]));
}

static const char *const RTD[9] = {"OM_DATAGEN_RTD_COUNT", "OM_DATAGEN_RTD_TIME", "OM_DATAGEN_RTD_MIN",
    "OM_DATAGEN_RTD_MAX", "OM_DATAGEN_99CONF_RTD", "OM_DATAGEN_90TH_PCTL_RTD", "OM_DATAGEN_98TH_PCTL_RTD",
    "OM_DATAGEN_MEDIAN_RTD", "OM_DATAGEN_STD_DEVI_RTD"};
static const char *const OWD[9] = {"OM_DATAGEN_OWD_COUNT", "OM_DATAGEN_OWD_TIME", "OM_DATAGEN_OWD_MIN",
    "OM_DATAGEN_OWD_MAX", "OM_DATAGEN_99CONF_OWD", "OM_DATAGEN_90TH_PCTL_OWD", "OM_DATAGEN_98TH_PCTL_OWD",
    "OM_DATAGEN_MEDIAN_OWD", "OM_DATAGEN_STD_DEVI_OWD"};
static const char *const EST_RTD[9] = {"OM_DATAGEN_EST_RTD_COUNT", "OM_DATAGEN_EST_RTD_TIME",
    "OM_DATAGEN_EST_RTD_MIN", "OM_DATAGEN_EST_RTD_MAX", "OM_DATAGEN_EST_99CONF_RTD", "OM_DATAGEN_EST_90PER_RTD",
    "OM_DATAGEN_EST_98PER_RTD", "OM_DATAGEN_EST_RTD_MEDIAN", "OM_DATAGEN_EST_RTD_STDEV"};
static const char *const EST_OWD[9] = {"OM_DATAGEN_EST_OWD_COUNT", "OM_DATAGEN_EST_OWD_TIME",
    "OM_DATAGEN_EST_OWD_MIN", "OM_DATAGEN_EST_OWD_MAX", "OM_DATAGEN_EST_99CONF_OWD", "OM_DATAGEN_EST_90PER_OWD",
    "OM_DATAGEN_EST_98PER_OWD", "OM_DATAGEN_EST_OWD_MEDIAN", "OM_DATAGEN_EST_OWD_STDEV"};

static void print_flow(struct flow *f) {
    FILE *r = fopen("/proc/sys/kernel/random/uuid", "r");
    if (!r || !fgets(f->uuid, sizeof f->uuid, r))
        snprintf(f->uuid, sizeof f->uuid, "%08x-0000-4000-8000-%012x", (unsigned) getpid(), (unsigned) f->index);
    if (r)
        fclose(r);
    qsort(f->rtd, f->received, sizeof *f->rtd, by_value);
    double seconds = f->elapsed_ms > 0 ? f->elapsed_ms / 1000 : 1;
    printf("results=FLOW_ID=%d;flowType=MainFlow;trafficType=%s;UUID=%s;srcIpAddr=%s;dstIpAddr=%s;srcPort=%d;"
           "dstPort=%d;duration=%lld;status=%s", f->index, f->twamp ? "twamp" : "udp", f->uuid, f->src, f->dst,
           f->src_port, f->remote_port, llround(f->elapsed_ms), f->received > 0 ? "Pass" : "Fail");
    printf(";OM_DATAGEN_TRANS_COUNT=%ld;OM_DATAGEN_FAREND_MSG_COUNT=%ld;OM_DATAGEN_MSG_COUNT=%ld"
           ";OM_DATAGEN_LOST_PACKETS=%ld;OM_DATAGEN_DUP_PACKETS=%ld;OM_DATAGEN_UL_THROUGHPUT=%lld"
           ";OM_DATAGEN_DL_THROUGHPUT=%lld", f->received, f->received, f->sent, f->sent - f->received,
           f->duplicates, llround(f->sent_bytes * 8 / seconds), llround(f->received_bytes * 8 / seconds));
    print_stats(f->rtd, f->received, 1, 0, RTD);
    print_stats(f->rtd, f->received, 0.5, 0, OWD);
    if (f->est) {
        print_stats(f->rtd, f->received, 1, 0, EST_RTD);
        print_stats(f->rtd, f->received, 0.5, f->clock_skew, EST_OWD);
    }
    printf("\n");
}

int main(int argc, char **argv) {
    int flows = argc - 1, failed = 0;
    if (flows < 1) {
        printf("error=no flow given\n");
        return 1;
    }
    struct flow *f = calloc(flows, sizeof *f);
    pthread_t *threads = calloc(flows, sizeof *threads);
    for (int i = 0; i < flows; i++) {
        if (parse_flow(argv[i + 1], &f[i]) != 0) {
            printf("error=malformed flow %s\n", argv[i + 1]);
            return 1;
        }
    }
    for (int i = 0; i < flows; i++)
        pthread_create(&threads[i], NULL, run_flow, &f[i]);
    for (int i = 0; i < flows; i++)
        pthread_join(threads[i], NULL);
    for (int i = 0; i < flows; i++) {
        if (f[i].error[0]) {
            printf("error=%s\n", f[i].error);
            failed = 1;
        } else {
            print_flow(&f[i]);
        }
    }
    return failed;
}
